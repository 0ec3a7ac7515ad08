/*
 * Lists a queen's moves: rays along all eight straight and diagonal directions, each stopping at
 * the edge or the first piece.
 */
package model;

import java.util.ArrayList;

public class Queen extends Piece {
    protected Queen(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        int[] all_x = { 0, 1, 1, 1, 0,-1,-1,-1};
        int[] all_y = { 1, 1, 0,-1,-1,-1, 0, 1};
        addRays(b, moves, all_x, all_y);
        return moves;
    }
}
