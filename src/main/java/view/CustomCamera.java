/*
 * Orbits a perspective camera around the scene's origin through three transforms set once in the
 * constructor. Mouse drags change the turn and tilt angles, and scrollCamera changes the distance.
 * Dragging works only after initMouseControl is given the scene.
 */
package view;

import javafx.scene.PerspectiveCamera;
import javafx.scene.Scene;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Translate;

/**
 * Looks at the board's centre from above and behind white's side. Dragging turns it around the
 * centre and the wheel moves it nearer or farther.
 */
public class CustomCamera {
    private final PerspectiveCamera camera = new PerspectiveCamera(true);
    private final Rotate turn = new Rotate(0, Rotate.Y_AXIS);
    private final Rotate tilt = new Rotate(-40, Rotate.X_AXIS);
    private final Translate distance = new Translate(0, 0, -110);
    private double mouseX;
    private double mouseY;

    public CustomCamera(int nearClip, int farClip, int fieldOfView) {
        camera.setNearClip(nearClip);
        camera.setFarClip(farClip);
        camera.setFieldOfView(fieldOfView);
        // The last transform in the list acts first, so the camera is pushed back 110, then
        // tilted, then turned, and it keeps facing the origin at that distance.
        camera.getTransforms().addAll(turn, tilt, distance);
    }

    public PerspectiveCamera getCamera() {
        return camera;
    }

    public void initMouseControl(Scene scene) {
        scene.setOnMousePressed(event -> {
            mouseX = event.getSceneX();
            mouseY = event.getSceneY();
        });
        scene.setOnMouseDragged(event -> {
            // A quarter degree per pixel: a 200-pixel drag right turns the view 50 degrees.
            turn.setAngle(turn.getAngle() + (event.getSceneX() - mouseX) / 4);
            tilt.setAngle(tilt.getAngle() - (event.getSceneY() - mouseY) / 4);
            mouseX = event.getSceneX();
            mouseY = event.getSceneY();
        });
    }

    public void scrollCamera(double deltaY) {
        // A delta of 40 moves z from -110 to -100, bringing the camera 10 nearer.
        distance.setZ(distance.getZ() + deltaY / 4);
    }
}
