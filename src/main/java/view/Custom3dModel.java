package view;

import javafx.scene.shape.Cylinder;
import javafx.scene.shape.Shape3D;

/**
 * Placeholder shapes: no piece art ships. Each type is a cylinder whose height follows its type
 * code (Board.PAWN to Board.KAMIKAZE), so the types can be told apart.
 */
public class Custom3dModel {
    public Shape3D get(int type) {
        double height = 4 + type;
        Cylinder shape = new Cylinder(3, height);
        // The base stands on the board's surface, y 0; y grows downwards.
        shape.setTranslateY(-height / 2);
        return shape;
    }
}
