package view;

import javafx.scene.shape.Box;

import model.Position;

/**
 * One square. Its state is 0 when not highlighted, else the highlight code less one.
 */
public class TileView {
    private final Box obj = new Box(BoardView.SIZE, 1, BoardView.SIZE);
    private final Position position;
    private int state = 0;

    public TileView(CustomMaterial material, Position position) {
        this.position = position;
        obj.setTranslateX(BoardView.toScene(position.getX()));
        // The top stands at y 0, where the pieces stand.
        obj.setTranslateY(0.5);
        obj.setTranslateZ(BoardView.toScene(position.getY()));
        resetColor(material);
    }

    public Box getObj() {
        return obj;
    }

    public Position getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public void setColor(CustomMaterial material, int code) {
        obj.setMaterial(material.getHighlight(code));
        state = code - 1;
    }

    /**
     * (1,1) is dark, as in chess.
     */
    public void resetColor(CustomMaterial material) {
        obj.setMaterial(material.getTile((position.getX() + position.getY()) % 2 == 1));
        state = 0;
    }
}
