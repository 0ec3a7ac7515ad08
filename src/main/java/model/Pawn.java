/*
 * Lists a pawn's moves: one square forward if free, two if it is also unmoved and both squares are
 * free, a diagonal forward capture of an enemy, and en passant. The list holds only destination
 * squares.
 */
package model;

import java.util.ArrayList;

public class Pawn extends Piece {
    /**
     * Read by an enemy pawn's en passant check; it starts true.
     */
    private boolean enPassant;
    public Pawn(Position p, int color) {
        super(p, color);
        enPassant = true;
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b) {
        ArrayList<Position> moves = new ArrayList<>();
        Position arrival;
        // Forward is +1 in y for White and -1 for Black.
        int y = -1;
        if(this.color == Piece.WHITE) {
            y = 1;
        }
        arrival = new Position(p.getX(), p.getY()+y);
        if(b.isFree(arrival)) {
            moves.add(arrival);
            // Nested under the one-square test, so the double step also needs the square between
            // to be free.
            if (!hasBeenMoved) {
                arrival = new Position(p.getX(), p.getY() + y + y);
                if (b.isFree(arrival)) {
                    moves.add(arrival);
                }
            }
        }
        arrival = new Position(p.getX()+1, p.getY()+y);
        if(b.isEnemy(arrival, p)) {
            moves.add(arrival);
        }
        arrival = new Position(p.getX()-1, p.getY()+y);
        if(b.isEnemy(arrival, p)) {
            moves.add(arrival);
        }
        if(Piece.WHITE == color) {
            // En passant: a white pawn on rank 5 (black on rank 4) may move diagonally behind an
            // adjacent enemy of the exact Pawn class whose flag is set, if that square is free.
            // Example: white on E5, flagged black pawn on D5, D6 free, so D6 is added.
            if(p.getY() == 5) {
                Position enPassantEnemy = new Position(p.getX()-1,p.getY());
                Position dest = new Position(p.getX()-1,p.getY()+1);
                if(b.isEnemy(enPassantEnemy,p) && b.isPawn(enPassantEnemy) && ((Pawn)b.getPiece(enPassantEnemy)).isEnPassant() && b.isFree(dest)) {
                    moves.add(dest);
                }
                enPassantEnemy = new Position(p.getX()+1,p.getY());
                dest = new Position(p.getX()+1,p.getY()+1);
                if(b.isEnemy(enPassantEnemy,p) && b.isPawn(enPassantEnemy) && ((Pawn)b.getPiece(enPassantEnemy)).isEnPassant() && b.isFree(dest)) {
                    moves.add(dest);
                }
            }
        }
        else {
            if(p.getY() == 4) {
                Position enPassantEnemy = new Position(p.getX()-1,p.getY());
                Position dest = new Position(p.getX()-1,p.getY()-1);
                if(b.isEnemy(enPassantEnemy,p) && b.isPawn(enPassantEnemy) && ((Pawn)b.getPiece(enPassantEnemy)).isEnPassant() && b.isFree(dest)) {
                    moves.add(dest);
                }
                enPassantEnemy = new Position(p.getX()+1,p.getY());
                dest = new Position(p.getX()+1,p.getY()-1);
                if(b.isEnemy(enPassantEnemy,p) && b.isPawn(enPassantEnemy) && ((Pawn)b.getPiece(enPassantEnemy)).isEnPassant() && b.isFree(dest)) {
                    moves.add(dest);
                }
            }
        }
        return moves;
    }

    public boolean isEnPassant() {
        return enPassant;
    }

    public void setEnPassant(boolean enPassant) {
        this.enPassant = enPassant;
    }
}
