package model;

import java.util.ArrayList;

/**
 * Slides along its rank and file, and can castle.
 */
public class Rook extends Piece {
    public Rook(Position p, int color) {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        int[] all_x = { 0, 1, 0,-1};
        int[] all_y = { 1, 0,-1, 0};
        addRays(b, moves, all_x, all_y);
        // Castling
        if(!hasBeenMoved) {
            // The mirror of the king's rule: offered as a move onto the king's square on file E. It
            // needs neither piece to have moved and the squares between to be free: B, C, D from
            // file A and F, G from file H.
            Position king = new Position(Board.E, p.getY());
            if(b.isKing(king) && !b.getPiece(king).hasBeenMoved()) {
                if(p.getX() == Board.A && b.isFree(new Position(Board.B, p.getY())) && b.isFree(new Position(Board.C, p.getY())) && b.isFree(new Position(Board.D, p.getY()))) {
                    moves.add(king);
                }
                if(p.getX() == Board.H && b.isFree(new Position(Board.G, p.getY())) && b.isFree(new Position(Board.F, p.getY()))) {
                    moves.add(king);
                }
            }
        }
        return moves;
    }
}
