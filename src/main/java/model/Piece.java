package model;

import java.util.ArrayList;

/**
 * Base for all pieces. Color is WHITE (1) or BLACK (2).
 */
public abstract class Piece {
    protected Position p;
    protected int color; //1 = White | 2 = Black
    protected boolean hasBeenMoved;

    public static final int WHITE = 1;
    public static final int BLACK = 2;

    protected Piece(Position p, int color) {
        this.p = p;
        this.color = color;
        this.hasBeenMoved = false;
    }

    /**
     * Returns null, so every concrete piece must override it, because callers iterate the result
     * directly.
     */
    public ArrayList<Position> getAvailableMoves(Board b) {
        return null;
    }

    public int getColor() {
        return color;
    }

    public Position getPosition() {
        return p;
    }

    public boolean hasBeenMoved() {
        return hasBeenMoved;
    }

    /**
     * Copies the position and marks the piece moved, which ends the pawn two-step and castling for
     * it.
     */
    public void setPosition(Position p) {
        this.p = new Position(p.getX(), p.getY());
        hasBeenMoved = true;
    }

}
