package model;

import java.util.ArrayList;

/**
 * Slides in all eight directions.
 */
public class Queen extends Piece {
    protected Queen(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        int[] all_x = { 0, 1, 1, 1, 0,-1,-1,-1};
        int[] all_y = { 1, 1, 0,-1,-1,-1, 0, 1};
        for(int n=0 ; n<all_x.length ; n++) {
            int x = all_x[n];
            int y = all_y[n];
            boolean blocked = false;
            // Each ray has at most 7 steps and stops at the first occupied square, kept only if it
            // holds an enemy.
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
        return moves;
    }
}
