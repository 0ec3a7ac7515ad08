/*
 * Lists a king's moves: each of the eight neighbours that is free or holds an enemy, plus castling
 * targets.
 */
package model;

import java.util.ArrayList;

public class King extends Piece {
    public King(Position p, int color) {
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
            Position arrival = new Position(p.getX()+x, p.getY()+y);
            if(b.isEnemy(arrival, p) || b.isFree(arrival)) {
                moves.add(arrival);
            }
        }
        // Castling
        if(!hasBeenMoved) {
            Position rookWest = new Position(Board.A,p.getY());
            if(b.isRook(rookWest) && !b.getPiece(rookWest).hasBeenMoved() && b.isFree(new Position(Board.B, p.getY())) && b.isFree(new Position(Board.C, p.getY())) && b.isFree(new Position(Board.D, p.getY()))) {
                moves.add(rookWest);
            }
            Position rookEast = new Position(Board.H, p.getY());
            if(b.isRook(rookEast) && !b.getPiece(rookEast).hasBeenMoved() && b.isFree(new Position(Board.G, p.getY())) && b.isFree(new Position(Board.F, p.getY()))) {
                moves.add(rookEast);
            }
        }
        return moves;
    }
}
