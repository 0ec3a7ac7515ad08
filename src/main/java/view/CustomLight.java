/*
 * Lights the scene with a dim ambient light and a brighter point light, both added by
 * addAllToScene.
 */
package view;

import javafx.scene.AmbientLight;
import javafx.scene.Group;
import javafx.scene.PointLight;
import javafx.scene.paint.Color;

public class CustomLight {
    private final AmbientLight ambient = new AmbientLight(Color.gray(0.4));
    private final PointLight point = new PointLight(Color.gray(0.7));

    public CustomLight() {
        // Above the board, towards white's side.
        point.setTranslateY(-150);
        // Negative z is rank 1's side.
        point.setTranslateZ(-60);
    }

    public void addAllToScene(Group group) {
        group.getChildren().addAll(ambient, point);
    }
}
