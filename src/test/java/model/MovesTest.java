package model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The move rules, on Board's starting layout changed with createPiece and movePiece.
 */
class MovesTest {
    private final Board b = new Board();

    @Test
    void raysStopAtTheFirstOccupiedSquareKeepingOnlyEnemies() {
        b.createPiece(4, 4, Piece.WHITE, Board.ROOK);
        assertEquals(set("4,5 4,6 4,7 4,3 3,4 2,4 1,4 5,4 6,4 7,4 8,4"), moves(4, 4));
        b.createPiece(4, 4, Piece.WHITE, Board.QUEEN);
        assertEquals(set("4,5 4,6 4,7 4,3 3,4 2,4 1,4 5,4 6,4 7,4 8,4 5,5 6,6 7,7 5,3 3,3 3,5 2,6 1,7"), moves(4, 4));
        // The magician moves as a bishop from the square it was moved to.
        b.movePiece(new Position(3, 1), new Position(4, 4));
        assertEquals(set("5,5 6,6 7,7 5,3 3,3 3,5 2,6 1,7"), moves(4, 4));
    }

    @Test
    void jumpsSkipWhatLiesBetweenAndDropOffBoardSquares() {
        b.createPiece(1, 4, Piece.WHITE, Board.KNIGHT);
        assertEquals(set("2,6 3,5 3,3"), moves(1, 4));
        // The giant's rank lists a king square even when the king is its own.
        b.createPiece(3, 1, Piece.WHITE, Board.GIANT);
        assertEquals(set("5,1 3,3 3,5 3,7"), moves(3, 1));
    }

    @Test
    void pawnsStepJumpOnlyUnmovedAndCaptureByTheirOwnRules() {
        b.createPiece(4, 2, Piece.WHITE, Board.PAWN);
        assertEquals(set("4,3 4,4"), moves(4, 2));
        // Black goes down the board and captures diagonally; a blocked step also blocks the jump.
        b.createPiece(4, 3, Piece.BLACK, Board.PAWN);
        assertEquals(set("3,2 5,2"), moves(4, 3));
        assertTrue(moves(4, 2).isEmpty());
        // The nwap jumps two diagonally until it moves and captures straight ahead.
        assertEquals(set("4,4 1,3 3,3"), moves(2, 2));
        b.movePiece(new Position(2, 2), new Position(2, 3));
        b.createPiece(2, 4, Piece.BLACK, Board.KNIGHT);
        assertEquals(set("1,4 3,4 2,4"), moves(2, 3));
        // The kamikaze lists its own square and jumps over the square before it.
        assertEquals(set("7,1 7,3"), moves(7, 1));
    }

    @Test
    void enPassantListsTheSquareBehindAnUnmovedEnemyPawnOnly() {
        b.createPiece(4, 5, Piece.WHITE, Board.PAWN);
        b.createPiece(5, 5, Piece.BLACK, Board.PAWN);
        b.createPiece(3, 5, Piece.BLACK, Board.NWAP);
        assertEquals(set("4,6 5,6"), moves(4, 5));
        ((Pawn) b.getPiece(new Position(5, 5))).setEnPassant(false);
        assertEquals(set("4,6"), moves(4, 5));
        b.createPiece(4, 4, Piece.BLACK, Board.PAWN);
        b.createPiece(3, 4, Piece.WHITE, Board.PAWN);
        assertEquals(set("4,3 3,3"), moves(4, 4));
    }

    @Test
    void kingAndRookListEachOtherWhileUnmovedAndTheSquaresBetweenAreFree() {
        b.createPiece(1, 1, Piece.WHITE, Board.ROOK);
        b.createPiece(8, 1, Piece.WHITE, Board.ROOK);
        for(int x : new int[] {Board.B, Board.C, Board.D, Board.F, Board.G}) {
            b.movePiece(new Position(x, 1), new Position(x, 4));
        }
        assertEquals(set("4,1 6,1 1,1 8,1"), moves(5, 1));
        assertEquals(set("2,1 3,1 4,1 5,1"), moves(1, 1));
        assertEquals(set("7,1 6,1 5,1"), moves(8, 1));
        b.createPiece(3, 1, Piece.WHITE, Board.KNIGHT);
        b.movePiece(new Position(8, 1), new Position(7, 1));
        b.movePiece(new Position(7, 1), new Position(8, 1));
        assertEquals(set("4,1 6,1"), moves(5, 1));
        assertEquals(set("2,1"), moves(1, 1));
        assertEquals(set("7,1 6,1"), moves(8, 1));
    }

    private Set<String> moves(int x, int y) {
        Set<String> moves = new java.util.HashSet<>();
        for(Position move : b.getPiece(new Position(x, y)).getAvailableMoves(b)) {
            moves.add(move.getX() + "," + move.getY());
        }
        return moves;
    }

    private static Set<String> set(String items) {
        return Set.of(items.split(" "));
    }
}
