/*
 * Wraps a 1024 by 768 scene viewed through the given camera.
 */
package view;

import javafx.scene.Camera;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.SceneAntialiasing;

public class CustomScene {
    private final Scene scene;

    public CustomScene(Group root, Camera camera, SceneAntialiasing aa) {
        // true requests a depth buffer, so nearer shapes hide farther ones.
        scene = new Scene(root, 1024, 768, true, aa);
        scene.setCamera(camera);
    }

    public Scene get() {
        return scene;
    }
}
