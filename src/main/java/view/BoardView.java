/*
 * Holds the 3D nodes for a Board: one tile per square and one piece view per occupied square, both
 * indexed by the 0 to 63 square id. addAllToScene puts these nodes in a group. After that, callers
 * keep the view in step with the model through movePiece, killPiece and mutationPiece. They color
 * tiles with setColor until resetColor restores every tile and piece material.
 */
package view;

import java.util.List;

import javafx.scene.Group;

import model.Bishop;
import model.Board;
import model.Giant;
import model.Kamikaze;
import model.King;
import model.Knight;
import model.Magician;
import model.Nwap;
import model.Pawn;
import model.Piece;
import model.Position;
import model.Queen;
import model.Rook;

/**
 * Keeps a TileView for each square and a PieceView for each piece, indexed by Position.getID()
 * like Board. Squares lie in the x-z plane around the origin, rank 1 at the front.
 */
public class BoardView {
    /**
     * Width of a tile in scene units, so the eight files span -40 to 40.
     */
    public static final double SIZE = 10;

    // In the order of Board's type codes, PAWN (0) to KAMIKAZE (9).
    private static final List<Class<?>> TYPES = List.of(Pawn.class, Rook.class, Knight.class, Bishop.class, Queen.class, King.class, Nwap.class, Magician.class, Giant.class, Kamikaze.class);

    private final TileView[] tiles = new TileView[64];
    private final PieceView[] pieces = new PieceView[64];
    // Taken pieces by color, Piece.WHITE and Piece.BLACK.
    private final int[] dead = new int[3];

    public BoardView(Custom3dModel model, CustomMaterial material, Board board) {
        for(int n=0 ; n<64 ; n++) {
            // The start value is overwritten by setByID, and each tile gets its own Position
            // because the tile keeps it.
            Position position = new Position(1, 1);
            position.setByID(n);
            tiles[n] = new TileView(material, position);
            Piece piece = board.getPiece(n);
            if(piece != null) {
                // The shape's type code is the index of the piece's class in TYPES.
                pieces[n] = new PieceView(model.get(TYPES.indexOf(piece.getClass())), material, piece.getColor(), position);
            }
        }
    }

    /**
     * Scene coordinate of the centre of file or rank n.
     */
    public static double toScene(int n) {
        // File 1 gives -35 and file 8 gives 35, so the 80-unit board is centred on 0.
        return (n - 4.5) * SIZE;
    }

    public void addAllToScene(Group group) {
        for(int n=0 ; n<64 ; n++) {
            group.getChildren().add(tiles[n].getObj());
            if(pieces[n] != null) {
                group.getChildren().add(pieces[n].getObj());
            }
        }
    }

    public PieceView getPiece(int id) {
        return pieces[id];
    }

    public TileView getTile(int id) {
        return tiles[id];
    }

    public void setColor(CustomMaterial material, Position position, int code) {
        tiles[position.getID()].setColor(material, code);
    }

    public void resetColor(CustomMaterial material) {
        for(int n=0 ; n<64 ; n++) {
            tiles[n].resetColor(material);
            if(pieces[n] != null) {
                pieces[n].resetTargeted(material);
            }
        }
    }

    /**
     * The arrival entry is overwritten, so a piece standing there must go through killPiece first,
     * or its node stays in the scene with no index.
     */
    public void movePiece(Position origin, Position arrival) {
        pieces[arrival.getID()] = pieces[origin.getID()];
        pieces[origin.getID()] = null;
        pieces[arrival.getID()].setPosition(arrival);
    }

    public void killPiece(Position position) {
        PieceView piece = pieces[position.getID()];
        int graveyard = piece.getColor() == Piece.WHITE ? Position.WHITE_GRAVEYARD : Position.BLACK_GRAVEYARD;
        // The pre-increment numbers each color's graveyard spots from 1: that color's first taken
        // piece gets spot 1, its second spot 2.
        piece.setPosition(new Position(graveyard, ++dead[piece.getColor()]));
        pieces[position.getID()] = null;
    }

    public void mutationPiece(Custom3dModel model, Position position, int type) {
        pieces[position.getID()].setShape(model.get(type));
    }
}
