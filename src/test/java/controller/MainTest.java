/*
 * Tests Main end to end on a live JavaFX platform. Each test starts a fresh Main on a new stage
 * and reads its board and boardView by reflection. It then fires synthetic clicks at piece and
 * tile nodes and checks both the model and the view. Every scene action runs on the FX thread
 * through fx, which waits for it, so assertions on the test thread see the results. Highlights are
 * read back from the tiles' states as "x,y:state" strings.
 */
package controller;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventTarget;
import javafx.event.EventType;
import javafx.geometry.Point3D;
import javafx.scene.Group;
import javafx.scene.LightBase;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import model.Board;
import model.Giant;
import model.King;
import model.Knight;
import model.Nwap;
import model.Piece;
import model.Position;
import model.Queen;
import model.Rook;
import view.BoardView;
import view.PieceView;

/**
 * Plays each job through a started Main, clicking the nodes that Main gave handlers.
 */
class MainTest {
    private Stage stage;
    private Board board;
    private BoardView boardView;

    /**
     * Platform.startup may run only once per JVM, hence one static hook for the whole class.
     */
    @BeforeAll
    static void startJavaFX() {
        Platform.startup(() -> {});
    }

    /**
     * Main.start builds a stage, so it must run on the FX thread, and the fields are read only
     * after fx has waited for it.
     */
    @BeforeEach
    void start() throws Exception {
        Main main = new Main();
        fx(() -> {
            stage = new Stage();
            main.start(stage);
        });
        board = (Board) field(main, "board");
        boardView = (BoardView) field(main, "boardView");
    }

    @Test
    void startShowsTheDeskTheBoardAndThePiecesLit() {
        assertTrue(stage.isShowing());
        assertFalse(stage.getTitle().isEmpty());
        Group root = (Group) stage.getScene().getRoot();
        // Two lights, the desk, 64 tiles and 32 pieces.
        assertEquals(99, root.getChildren().size());
        assertTrue(root.getChildren().stream().anyMatch(LightBase.class::isInstance));
        // Square id n is file n % 8 + 1 and rank n / 8 + 1, so ids 0 to 15 hold white's two ranks
        // and 48 to 63 hold black's.
        for(int n=0 ; n<64 ; n++) {
            assertSame(root, boardView.getTile(n).getObj().getParent());
            PieceView piece = boardView.getPiece(n);
            int y = n / 8 + 1;
            if(y <= 2 || y >= 7) {
                assertSame(root, piece.getObj().getParent());
                assertEquals(y <= 2 ? Piece.WHITE : Piece.BLACK, piece.getColor());
                assertOnSquare(piece, n % 8 + 1, y);
            }
            else {
                assertNull(piece);
            }
        }
    }

    @Test
    void dragTurnsTheViewAndTheWheelZooms() throws Exception {
        Node camera = stage.getScene().getCamera();
        Point3D start = inScene(camera);
        // Above (y grows downwards) and behind white's side, rank 1 at negative z.
        assertTrue(start.getY() < 0 && start.getZ() < 0);
        fx(() -> {
            // A press at x 100 then a drag to x 300 is 200 pixels, a 50 degree turn. This moves
            // the camera sideways while its distance from the origin stays the same.
            Event.fireEvent(stage.getScene(), mouse(MouseEvent.MOUSE_PRESSED, 100));
            Event.fireEvent(stage.getScene(), mouse(MouseEvent.MOUSE_DRAGGED, 300));
        });
        Point3D turned = inScene(camera);
        assertTrue(Math.abs(turned.getX() - start.getX()) > 10);
        assertEquals(start.magnitude(), turned.magnitude(), 1e-6);
        // A vertical wheel delta of 40, fired at the stage, must bring the camera nearer the
        // origin.
        fx(() -> Event.fireEvent(stage, new ScrollEvent(ScrollEvent.SCROLL, 0, 0, 0, 0, false, false, false, false, false, false, 0, 40, 0, 40, ScrollEvent.HorizontalTextScrollUnits.NONE, 0, ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null)));
        assertTrue(inScene(camera).magnitude() < turned.magnitude());
    }

    @Test
    void selectHighlightsMovesByKindAndClearsTheLastSelection() throws Exception {
        PieceView enemy = piece(1, 7);
        clickPiece(1, 1);
        // The corner giant jumps two squares up its file, so 1,3 and 1,5 are free and 1,7 holds an
        // enemy. Each state is the highlight code less one: 1 selected, 2 free, 3 enemy, 4 own
        // piece.
        assertEquals(set("1,1:1 1,3:2 1,5:2 1,7:3"), highlights());
        assertTrue(enemy.isTargeted());
        // The kamikaze lists its own square, held by an own piece.
        clickPiece(2, 1);
        assertEquals(set("2,1:4 2,3:2"), highlights());
        // Selecting another piece clears both the old tile colors and the old target's material.
        assertFalse(enemy.isTargeted());
        assertTrue(piece(2, 1).isTargeted());
    }

    @Test
    void moveGoesToAFreeSquareAndTheNextMovesFollowFromThere() throws Exception {
        PieceView nwap = piece(4, 2);
        clickPiece(4, 2);
        // The nwap takes its one-square diagonal to 5,3, and the same PieceView object must follow
        // it.
        clickTile(5, 3);
        assertTrue(board.isFree(new Position(4, 2)));
        assertStandsOn(nwap, Nwap.class, 5, 3);
        assertNull(piece(4, 2));
        assertEquals(Set.of(), highlights());
        // Moved, it has lost its two-square jump.
        click(nwap.getObj());
        assertEquals(set("5,3:1 4,4:2 6,4:2"), highlights());
    }

    @Test
    void takeSendsThePieceToItsGraveyardWhereClicksDoNothing() throws Exception {
        PieceView giant = piece(1, 1);
        PieceView first = piece(1, 7);
        PieceView second = piece(3, 7);
        clickPiece(1, 1);
        // The first take is made by clicking the enemy's own node.
        click(first.getObj());
        assertStandsOn(giant, Giant.class, 1, 7);
        assertEquals(Position.BLACK_GRAVEYARD, first.getPosition().getX());
        assertFalse(first.isTargeted());
        // Taken by a click on its square this time.
        clickPiece(1, 7);
        clickTile(3, 7);
        assertSame(giant, piece(3, 7));
        assertEquals(Position.BLACK_GRAVEYARD, second.getPosition().getX());
        // Graveyard spots lie more than four tiles from the centre, off the board, and the second
        // taken piece gets the next spot, apart from the first.
        assertTrue(Math.abs(second.getObj().getTranslateX()) > 4 * BoardView.SIZE);
        assertNotEquals(inScene(first.getObj()), inScene(second.getObj()));
        clickPiece(3, 7);
        // With the giant selected, clicking a piece in the graveyard must change neither the
        // highlights nor that piece's place.
        Set<String> selected = highlights();
        click(first.getObj());
        assertEquals(selected, highlights());
        assertEquals(Position.BLACK_GRAVEYARD, first.getPosition().getX());
    }

    @Test
    void pawnOnTheLastRankBecomesAQueenThatCanStillBeClicked() throws Exception {
        board.createPiece(2, 7, Piece.WHITE, Board.PAWN);
        PieceView pawn = piece(2, 7);
        PieceView giant = piece(1, 8);
        // The pawn's first shape is kept so the test can check that promotion replaces the node
        // inside the group.
        Node pawnShape = pawn.getObj().getChildren().get(0);
        clickPiece(2, 7);
        assertEquals(set("2,7:1 1,8:4 3,8:4"), highlights());
        click(giant.getObj());
        assertStandsOn(pawn, Queen.class, 1, 8);
        assertTrue(board.isFree(new Position(2, 7)));
        assertNotSame(pawnShape, pawn.getObj().getChildren().get(0));
        assertEquals(Position.BLACK_GRAVEYARD, giant.getPosition().getX());
        // The group keeps its click handler across the shape swap, which this click relies on.
        click(pawn.getObj());
        // The queen on 1,8 lists its file down to 1,7, its rank to 2,8, and the diagonal from 2,7
        // down to 6,3.
        assertEquals(set("1,8:1 1,7:3 2,8:3 2,7:2 3,6:2 4,5:2 5,4:2 6,3:2"), highlights());
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void castlingPutsTheKingOnFAndTheRookOnE(boolean rookFirst) throws Exception {
        // The rook replaces whatever stood on H1, and a knight replaces F1 so that a knight's move
        // can free it.
        board.createPiece(8, 1, Piece.WHITE, Board.ROOK);
        board.createPiece(6, 1, Piece.WHITE, Board.KNIGHT);
        // Free F1 and G1.
        clickPiece(6, 1);
        clickTile(5, 3);
        // The piece on G1 leaves for G3, freeing the last square between king and rook.
        clickPiece(7, 1);
        clickTile(7, 3);
        PieceView king = piece(5, 1);
        PieceView rook = piece(8, 1);
        // Whichever of the two is clicked first, the other's square is then marked with state 4.
        click((rookFirst ? rook : king).getObj());
        assertEquals(4, boardView.getTile(new Position(rookFirst ? 5 : 8, 1).getID()).getState());
        click((rookFirst ? king : rook).getObj());
        assertStandsOn(king, King.class, 6, 1);
        assertStandsOn(rook, Rook.class, 5, 1);
        assertTrue(board.isFree(new Position(8, 1)));
    }

    @Test
    void aCornerGiantCastlesAsARookOnceTheKingsNewSquareIsFree() throws Exception {
        // Knights in place of the magician and the queen, so that C1 and D1 can be freed.
        board.createPiece(3, 1, Piece.WHITE, Board.KNIGHT);
        board.createPiece(4, 1, Piece.WHITE, Board.KNIGHT);
        // Unlike the rook, the giant castles with B1 still held, since the piece on 2,1 never
        // moves.
        clickPiece(3, 1);
        clickTile(2, 3);
        PieceView giant = piece(1, 1);
        PieceView king = piece(5, 1);
        // D1 is still held, so nothing moves.
        click(giant.getObj());
        click(king.getObj());
        assertInstanceOf(Knight.class, board.getPiece(new Position(4, 1)));
        assertSame(king, piece(5, 1));
        clickPiece(4, 1);
        clickTile(5, 3);
        click(giant.getObj());
        assertEquals(4, boardView.getTile(new Position(5, 1).getID()).getState());
        click(king.getObj());
        // The king lands on D1, next to its start, and the giant on E1.
        assertStandsOn(king, King.class, 4, 1);
        assertStandsOn(giant, Giant.class, 5, 1);
        assertTrue(board.isFree(new Position(1, 1)));
    }

    @Test
    void aPlainOrTheSelectedSquareClearsAndMovesNothing() throws Exception {
        PieceView nwap = piece(4, 2);
        clickPiece(4, 2);
        // 4,5 is not among the nwap's moves, so the click only clears the highlights.
        clickTile(4, 5);
        assertEquals(Set.of(), highlights());
        clickPiece(4, 2);
        // Clicking the selected piece's own tile also just clears.
        clickTile(4, 2);
        assertEquals(Set.of(), highlights());
        assertSame(nwap, piece(4, 2));
        assertInstanceOf(Nwap.class, board.getPiece(new Position(4, 2)));
        assertTrue(board.isFree(new Position(4, 5)));
    }

    private PieceView piece(int x, int y) {
        return boardView.getPiece(new Position(x, y).getID());
    }

    private void clickPiece(int x, int y) throws Exception {
        click(piece(x, y).getObj());
    }

    private void clickTile(int x, int y) throws Exception {
        click(boardView.getTile(new Position(x, y).getID()).getObj());
    }

    private static void click(EventTarget target) throws Exception {
        // The event is fired straight at the node, skipping picking, so that node's handler runs
        // with no real pointer over it.
        fx(() -> Event.fireEvent(target, mouse(MouseEvent.MOUSE_CLICKED, 0)));
    }

    private static MouseEvent mouse(EventType<MouseEvent> type, double x) {
        // Only x is given, used as both scene and screen x; the primary button reads as held and
        // the event as synthesized.
        return new MouseEvent(type, x, 0, x, 0, MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null);
    }

    /**
     * "x,y:state" for each highlighted tile.
     */
    private Set<String> highlights() {
        // Sorted, so a failed comparison prints the tiles in order.
        Set<String> highlights = new TreeSet<>();
        for(int n=0 ; n<64 ; n++) {
            if(boardView.getTile(n).getState() != 0) {
                highlights.add((n % 8 + 1) + "," + (n / 8 + 1) + ":" + boardView.getTile(n).getState());
            }
        }
        return highlights;
    }

    private static Set<String> set(String items) {
        // Set.of rejects a repeated item, so each string must list a square only once.
        return new TreeSet<>(Set.of(items.split(" ")));
    }

    /**
     * The model holds a piece of the type on (x, y), and the view shows this piece there.
     */
    private void assertStandsOn(PieceView piece, Class<?> type, int x, int y) {
        assertInstanceOf(type, board.getPiece(new Position(x, y)));
        assertSame(piece, piece(x, y));
        assertOnSquare(piece, x, y);
    }

    private void assertOnSquare(PieceView piece, int x, int y) {
        Node tile = boardView.getTile(new Position(x, y).getID()).getObj();
        // Only x and z are compared, because a piece sits on the tile's top and not at its centre
        // height.
        assertEquals(tile.getTranslateX(), piece.getObj().getTranslateX());
        assertEquals(tile.getTranslateZ(), piece.getObj().getTranslateZ());
    }

    private static Object field(Main main, String name) throws Exception {
        java.lang.reflect.Field field = Main.class.getDeclaredField(name);
        // board and boardView are private in Main.
        field.setAccessible(true);
        return field.get(main);
    }

    /**
     * Read on the FX thread, whose pulses also compute the nodes' scene transforms.
     */
    private static Point3D inScene(Node node) throws Exception {
        FutureTask<Point3D> task = new FutureTask<>(() -> node.localToScene(Point3D.ZERO));
        Platform.runLater(task);
        // Waits at most 10 seconds, then fails with a timeout.
        return task.get(10, TimeUnit.SECONDS);
    }

    private static void fx(Runnable action) throws Exception {
        FutureTask<Void> task = new FutureTask<>(action, null);
        Platform.runLater(task);
        // An exception thrown in the action comes back here wrapped in ExecutionException, which
        // fails the test.
        task.get(10, TimeUnit.SECONDS);
    }
}
