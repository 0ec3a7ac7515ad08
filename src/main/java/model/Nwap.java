/*
 * Lists an Nwap's moves, which mirror a pawn's. It steps one square diagonally forward onto a free
 * square, or two diagonally while unmoved, and captures only on the square straight ahead. Forward
 * means rising y for White and falling y for Black.
 */
package model;

import java.util.ArrayList;

public class Nwap extends Pawn {
    public Nwap(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        Position arrival;
        if(color == Piece.WHITE) {
            // The double diagonal tests only its landing square, not the square between. Example:
            // a white Nwap unmoved on C2 may go to A4, E4, B3 or D3 if free, and to C3 only if an
            // enemy stands there.
            if(!hasBeenMoved) {
                arrival = new Position(p.getX() - 2, p.getY() + 2);
                if (arrival.isCorrect() && b.isFree(arrival)) {
                    moves.add(arrival);
                }
                arrival = new Position(p.getX() + 2, p.getY() + 2);
                if (arrival.isCorrect() && b.isFree(arrival)) {
                    moves.add(arrival);
                }
            }
            arrival = new Position(p.getX() - 1, p.getY() + 1);
            if(arrival.isCorrect() && b.isFree(arrival)) {
                moves.add(arrival);
            }
            arrival = new Position(p.getX() + 1, p.getY() + 1);
            if(arrival.isCorrect() && b.isFree(arrival)) {
                moves.add(arrival);
            }
            arrival = new Position(p.getX(), p.getY() + 1);
            // No bounds test is needed here, because isEnemy is false off the board.
            if(b.isEnemy(arrival, p)) {
                moves.add(arrival);
            }
        }
        else {
            if(!hasBeenMoved) {
                arrival = new Position(p.getX() - 2, p.getY() - 2);
                if (arrival.isCorrect() && b.isFree(arrival)) {
                    moves.add(arrival);
                }
                arrival = new Position(p.getX() + 2, p.getY() - 2);
                if (arrival.isCorrect() && b.isFree(arrival)) {
                    moves.add(arrival);
                }
            }
            arrival = new Position(p.getX() - 1, p.getY() - 1);
            if(arrival.isCorrect() && b.isFree(arrival)) {
                moves.add(arrival);
            }
            arrival = new Position(p.getX() + 1, p.getY() - 1);
            if(arrival.isCorrect() && b.isFree(arrival)) {
                moves.add(arrival);
            }
            arrival = new Position(p.getX(), p.getY() - 1);
            if(b.isEnemy(arrival, p)) {
                moves.add(arrival);
            }
        }
        return moves;
    }
}
