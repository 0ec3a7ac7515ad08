/*
 * Lists a knight's moves: the eight L-shaped jumps paired by index in all_x and all_y, keeping
 * each landing square that is free or holds an enemy. Off-board jumps fail both tests.
 */
package model;

import java.util.ArrayList;

public class Knight extends Piece {
    public Knight(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        int[] all_x = { 1, 2, 2, 1,-1,-2,-2,-1};
        int[] all_y = { 2, 1,-1,-2,-2,-1, 1, 2};
        for(int n=0 ; n<all_x.length ; n++) {
            int x = all_x[n];
            int y = all_y[n];
            Position arrival = new Position(p.getX()+x, p.getY()+y);
            if(b.isEnemy(arrival, p) || b.isFree(arrival)) {
                moves.add(arrival);
            }
        }
        return moves;
    }
}
