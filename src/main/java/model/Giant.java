/*
 * Lists a Giant's moves: jumps of two, four or six squares straight along its rank or file. Only
 * each landing square is tested, never the squares jumped over, and an occupied landing square,
 * friend or foe, closes that direction once it has been considered. Example: from A1 at the start,
 * A3 and A5 are free and kept, A7 holds an enemy Nwap and is kept, and C1 holds a friendly
 * Magician, so the rank is closed.
 */
package model;

import java.util.ArrayList;

public class Giant extends Piece {
    protected Giant(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        boolean left = false;
        boolean right = false;
        boolean top = false;
        boolean down = false;
        // Step i moves 2*i squares, so i from 1 to 3 covers distances 2, 4 and 6.
        for(int i=1 ; i<4 ; i++) {
            Position arrival;
            arrival = new Position(p.getX()+i*2, p.getY());
            if(arrival.isCorrect()) {
                if(!right) {
                    if (b.isEnemy(arrival, p) || b.isFree(arrival)) {
                        moves.add(arrival);
                    }
                    // Along the rank a king's square is kept even when friendly, so the controller
                    // can treat it as castling.
                    if(b.isKing(arrival)) {
                        moves.add(arrival);
                    }
                }
                if(!b.isFree(arrival)) {
                    right = true;
                }
            }
            arrival = new Position(p.getX()-i*2, p.getY());
            if(arrival.isCorrect()) {
                if(!left) {
                    if (b.isEnemy(arrival, p) || b.isFree(arrival)) {
                        moves.add(arrival);
                    }
                    if(b.isKing(arrival)) {
                        moves.add(arrival);
                    }
                }
                if(!b.isFree(arrival)) {
                    left = true;
                }
            }
            arrival = new Position(p.getX(), p.getY()+i*2);
            if(arrival.isCorrect()) {
                if(!top && (b.isEnemy(arrival, p) || b.isFree(arrival))) {
                    moves.add(arrival);
                }
                if(!b.isFree(arrival)) {
                    top = true;
                }
            }
            arrival = new Position(p.getX(), p.getY()-i*2);
            if(arrival.isCorrect()) {
                if(!down && (b.isEnemy(arrival, p) || b.isFree(arrival))) {
                    moves.add(arrival);
                }
                if(!b.isFree(arrival)) {
                    down = true;
                }
            }
        }
        return moves;
    }
}
