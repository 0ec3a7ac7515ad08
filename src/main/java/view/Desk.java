package view;

import javafx.scene.Group;
import javafx.scene.shape.Box;

/**
 * A box under the board, wide enough for the graveyards on both sides.
 */
public class Desk {
    private final Box box = new Box(BoardView.SIZE * 14, 2, BoardView.SIZE * 10);

    public Desk(CustomMaterial material) {
        box.setMaterial(material.getDesk());
        // Its top touches the tiles' bottom, y 1.
        box.setTranslateY(2);
    }

    public void addAllToScene(Group group) {
        group.getChildren().add(box);
    }
}
