/*
 * Lists a Kamikaze's moves: its own square first, then straight forward one square, or two while
 * unmoved, each only onto a free square. It has no capture.
 */
package model;

import java.util.ArrayList;

public class Kamikaze extends Pawn {
    public Kamikaze(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        Position arrival;
        // Its current square is always listed, as a fresh Position.
        arrival = new Position(p.getX(), p.getY());
        moves.add(arrival);
        if(color == Piece.WHITE) {
            if(!hasBeenMoved) {
                // The double step tests only its landing square, not the one between.
                arrival = new Position(p.getX(), p.getY() + 2);
                if (arrival.isCorrect() && b.isFree(arrival)) {
                    moves.add(arrival);
                }
            }
            arrival = new Position(p.getX(), p.getY() + 1);
            if(arrival.isCorrect() && b.isFree(arrival)) {
                moves.add(arrival);
            }
        }
        else {
            if(!hasBeenMoved) {
                arrival = new Position(p.getX(), p.getY() - 2);
                if (arrival.isCorrect() && b.isFree(arrival)) {
                    moves.add(arrival);
                }
            }
            arrival = new Position(p.getX(), p.getY() - 1);
            if(arrival.isCorrect() && b.isFree(arrival)) {
                moves.add(arrival);
            }
        }
        return moves;
    }
}
