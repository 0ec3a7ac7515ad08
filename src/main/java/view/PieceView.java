package view;

import javafx.scene.Group;
import javafx.scene.shape.Shape3D;

import model.Position;

/**
 * One piece. Its clickable node is a group that holds the piece's shape, so a new shape keeps the
 * node and its click handler.
 */
public class PieceView {
    private final Group obj = new Group();
    private final int color;
    private Shape3D shape;
    private Position position;
    private boolean targeted;

    public PieceView(Shape3D shape, CustomMaterial material, int color, Position position) {
        this.color = color;
        this.shape = shape;
        obj.getChildren().add(shape);
        resetTargeted(material);
        setPosition(position);
    }

    public Group getObj() {
        return obj;
    }

    public int getColor() {
        return color;
    }

    public Position getPosition() {
        return position;
    }

    /**
     * A graveyard position has x Position.WHITE_GRAVEYARD or BLACK_GRAVEYARD and y the spot's
     * number from 1: white's graveyard lies left of the board and black's right, in files of 8.
     */
    public void setPosition(Position position) {
        this.position = position;
        if(position.getX() > 0) {
            obj.setTranslateX(BoardView.toScene(position.getX()));
            obj.setTranslateZ(BoardView.toScene(position.getY()));
        }
        else {
            int spot = position.getY() - 1;
            int side = position.getX() == Position.WHITE_GRAVEYARD ? -1 : 1;
            obj.setTranslateX(side * (BoardView.SIZE * 5.5 + spot / 8 * BoardView.SIZE));
            // The desk's top lies a tile's height below the board's surface.
            obj.setTranslateY(1);
            obj.setTranslateZ(BoardView.toScene(spot % 8 + 1));
        }
    }

    public void setShape(Shape3D shape) {
        shape.setMaterial(this.shape.getMaterial());
        this.shape = shape;
        obj.getChildren().setAll(shape);
    }

    public boolean isTargeted() {
        return targeted;
    }

    public void setTargeted(CustomMaterial material, int code) {
        shape.setMaterial(material.getHighlight(code));
        targeted = true;
    }

    public void resetTargeted(CustomMaterial material) {
        shape.setMaterial(material.getPiece(color));
        targeted = false;
    }
}
