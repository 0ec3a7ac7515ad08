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

    /**
     * Adds the squares along each ray (all_x[n], all_y[n]) to moves. Each ray has at most 7 steps
     * and stops at the first occupied square. That square is kept only if it holds an enemy.
     * Off-board squares are never added.
     */
    protected void addRays(Board b, ArrayList<Position> moves, int[] all_x, int[] all_y) {
        for(int n=0 ; n<all_x.length ; n++) {
            int x = all_x[n];
            int y = all_y[n];
            boolean blocked = false;
            for(int i=1 ; i<8 && !blocked ; i++) {
                Position arrival = new Position(p.getX()+x*i, p.getY()+y*i);
                if(b.isEnemy(arrival, p) || b.isFree(arrival)) {
                    moves.add(arrival);
                }
                if(!b.isFree(arrival)) {
                    blocked = true;
                }
            }
        }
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
