/*
 * Keeps the game state as a 64-slot array of pieces indexed by Position.getID, fills it with the
 * starting layout, and records which square is selected. Pieces read it through isFree, isEnemy
 * and the type checks while listing their moves, and the controller changes it through
 * setSelected, movePiece and mutationOfSelectedPiece. Both colors start with Nwaps on their second
 * rank and Giant, Kamikaze, Magician, Queen, King, Magician, Kamikaze, Giant along the back rank;
 * the constructor places no Pawn, Rook, Knight or Bishop.
 */
package model;

public class Board {
    public static final int PAWN = 0;
    public static final int ROOK = 1;
    public static final int KNIGHT = 2;
    public static final int BISHOP = 3;
    public static final int QUEEN = 4;
    public static final int KING = 5;
    public static final int NWAP = 6;
    public static final int MAGICIAN = 7;
    public static final int GIANT = 8;
    public static final int KAMIKAZE = 9;

    /**
     * Files A to H are the x values 1 to 8 that Position.isCorrect accepts as on the board.
     */
    public static final int A = 1;
    public static final int B = 2;
    public static final int C = 3;
    public static final int D = 4;
    public static final int E = 5;
    public static final int F = 6;
    public static final int G = 7;
    public static final int H = 8;

    /**
     * Slot (y-1)*8+(x-1): A1 is 0, E1 is 4, H8 is 63. Empty squares hold null.
     */
    private final Piece[] pieces;
    // Selected in pieces view
    private Position selected = null;

    public Board() {
        // Init matrix.
        pieces = new Piece[64];
        for(int i=0 ; i<64 ; i++) {
            pieces[i] = null;
        }

        // Init pieces.
        for(int color=Piece.WHITE ; color==Piece.WHITE || color==Piece.BLACK ; color++) {
            int y;
            if(color==Piece.WHITE) {
                y = 2;
            }
            else {
                y = 7;
            }
            for(int x=1 ; x<=8 ; x++) {
                createPiece(x, y, color, NWAP);
            }
            if(color==Piece.WHITE) {
                y = 1;
            }
            else {
                y = 8;
            }
            createPiece(A, y, color, GIANT);
            createPiece(B, y, color, KAMIKAZE);
            createPiece(C, y, color, MAGICIAN);
            createPiece(D, y, color, QUEEN);
            createPiece(E, y, color, KING);
            createPiece(F, y, color, MAGICIAN);
            createPiece(G, y, color, KAMIKAZE);
            createPiece(H, y, color, GIANT);
        }
    }

    /**
     * Writes the piece into the slot of its own position, replacing any occupant; it does not
     * clear the slot the piece came from.
     */
    public void setPiece(Piece piece) {
        pieces[piece.getPosition().getID()] = piece;
    }

    public Piece getPiece(Position position) {
        return pieces[position.getID()];
    }

    public Piece getPiece(int id) {
        return pieces[id];
    }

    /**
     * Any code not matched, PAWN included, falls through to a plain Pawn.
     */
    public void createPiece(int x, int y, int color, int type) {
        Position p = new Position(x, y);
        switch (type) {
            case ROOK:
                setPiece(new Rook(p, color));
                break;
            case KNIGHT:
                setPiece(new Knight(p, color));
                break;
            case BISHOP:
                setPiece(new Bishop(p, color));
                break;
            case QUEEN:
                setPiece(new Queen(p, color));
                break;
            case KING:
                setPiece(new King(p, color));
                break;
            case NWAP:
                setPiece(new Nwap(p, color));
                break;
            case MAGICIAN:
                setPiece(new Magician(p, color));
                break;
            case GIANT:
                setPiece(new Giant(p, color));
                break;
            case KAMIKAZE:
                setPiece(new Kamikaze(p, color));
                break;
            default:
                setPiece(new Pawn(p, color));
                break;
        }
    }

    public Position getSelected() {
        return selected;
    }

    public Piece getSelectedPiece() {
        // Requires setSelected to have been called first, since selected starts out null.
        return getPiece(selected.getID());
    }

    public void setSelected(Position p) {
        // Stores a copy, so the caller may go on changing its own Position.
        selected = new Position(p.getX(), p.getY());
    }

    /**
     * Origin must hold a piece. setPosition runs first so that setPiece writes into the arrival
     * slot, overwriting any captured piece there, and only then is the origin slot emptied.
     * Piece.setPosition also marks the piece as moved, which the King and pawn move lists check.
     */
    public void movePiece(Position origin, Position arrival) {
        Piece piece = getPiece(origin);
        piece.setPosition(arrival);
        setPiece(piece);
        pieces[origin.getID()] = null;
    }

    public void mutationOfSelectedPiece(int type) {
        // Replaces the selected square's piece with a new, unmoved one of the same color; codes
        // other than ROOK, KNIGHT and BISHOP give a Queen.
        int color = getSelectedPiece().getColor();
        switch (type) {
            case ROOK:
                setPiece(new Rook(selected, color));
                break;
            case KNIGHT:
                setPiece(new Knight(selected, color));
                break;
            case BISHOP:
                setPiece(new Bishop(selected, color));
                break;
            default:
                setPiece(new Queen(selected, color));
                break;
        }
    }

    public boolean isFree(Position p) {
        // Off-board squares count as not free, so rays and landing checks stop there instead of
        // indexing outside the array.
        return p.isCorrect() && getPiece(p) == null;
    }

    public boolean isEnemy(Position arrival, Position origin) {
        // False for empty or off-board squares; origin must hold a piece.
        return arrival.isCorrect() && !this.isFree(arrival) && this.getPiece(arrival).getColor() != this.getPiece(origin).getColor();
    }

    public boolean isKing(Position p) {
        return p.isCorrect() && this.isFree(p)==false && this.getPiece(p).getClass()==King.class;
    }

    /**
     * Giants hold the rooks' corners, so they castle as rooks.
     */
    public boolean isRook(Position p) {
        return p.isCorrect() && this.isFree(p)==false && (this.getPiece(p).getClass()==Rook.class || this.getPiece(p).getClass()==Giant.class);
    }

    public boolean isPawn(Position p) {
        // Compares the exact class, so Nwap and Kamikaze, though subclasses of Pawn, are not pawns
        // here; promotion and en passant checks therefore pass them by.
        return p.isCorrect() && this.isFree(p)==false && this.getPiece(p).getClass()==Pawn.class;
    }
}
