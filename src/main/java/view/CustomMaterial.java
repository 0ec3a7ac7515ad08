package view;

import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;

import model.Piece;

/**
 * The materials that the views share.
 */
public class CustomMaterial {
    // Indexed by Piece.WHITE and Piece.BLACK.
    private final PhongMaterial[] pieces = { null, new PhongMaterial(Color.IVORY), new PhongMaterial(Color.gray(0.2)) };
    // Indexed by the highlight code: 2 the selected square, 3 a free square, 4 an enemy square and
    // 5 a square held by an own piece.
    private final PhongMaterial[] highlights = { null, null, new PhongMaterial(Color.GOLD), new PhongMaterial(Color.LIMEGREEN), new PhongMaterial(Color.RED), new PhongMaterial(Color.DODGERBLUE) };
    private final PhongMaterial lightTile = new PhongMaterial(Color.BURLYWOOD);
    private final PhongMaterial darkTile = new PhongMaterial(Color.SADDLEBROWN);
    private final PhongMaterial desk = new PhongMaterial(Color.DARKSLATEGRAY);

    public PhongMaterial getPiece(int color) {
        return pieces[color];
    }

    public PhongMaterial getHighlight(int code) {
        return highlights[code];
    }

    public PhongMaterial getTile(boolean light) {
        return light ? lightTile : darkTile;
    }

    public PhongMaterial getDesk() {
        return desk;
    }
}
