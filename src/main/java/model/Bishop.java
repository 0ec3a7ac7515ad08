/*
 * Lists a bishop's moves along the four diagonal rays, each running to the board edge or up to the
 * first piece it meets.
 */
package model;

import java.util.ArrayList;

public class Bishop extends Piece {
    public Bishop(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        int[] all_x = { 1 , 1, -1, -1};
        int[] all_y = { 1, -1, -1,  1};
        addRays(b, moves, all_x, all_y);
        return moves;
    }
}
