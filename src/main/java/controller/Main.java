package controller;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.SceneAntialiasing;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.stage.Stage;

import model.Board;
import model.Position;

import view.BoardView;
import view.Custom3dModel;
import view.CustomCamera;
import view.CustomLight;
import view.CustomMaterial;
import view.CustomScene;
import view.Desk;
import view.PieceView;
import view.TileView;

/**
 * Builds the 3D scene from the model and routes clicks on pieces and tiles into clickPiece and
 * clickTile, which keep the Board and BoardView in step.
 */
public class Main extends Application {
	private CustomCamera camera;
	private Group group;
	private CustomScene scene;
	private CustomMaterial material;
	private CustomLight light;
	private Custom3dModel model;
	private Desk desk;
	private Board board;
	private BoardView boardView;

	@Override
	public void start(Stage stage) {
		// Stage init.
		stage.setMaximized(true);
		stage.setTitle("Chess3D - Alex Martin & Sam Carter");

		// Scene init.
		camera = new CustomCamera(1, 1000, 70);
		group = new Group();
		scene = new CustomScene(group, camera.getCamera(), SceneAntialiasing.BALANCED);
		material = new CustomMaterial();
		light = new CustomLight();
		light.addAllToScene(group);
		model = new Custom3dModel();

		// 3D objects
		desk = new Desk(material);
		desk.addAllToScene(group);
		board = new Board();
		boardView = new BoardView(model, material, board);
		boardView.addAllToScene(group);

		// Controller
		camera.initMouseControl(scene.get());
		stage.addEventHandler(ScrollEvent.SCROLL, event -> {
			camera.scrollCamera(event.getDeltaY());
		});
		// Only occupied squares at start have a piece view, so getPiece can return null here. Each
		// handler captures its PieceView, so it keeps working after the piece moves.
		for(int n=0 ; n<64 ; n++) {
			PieceView piece = boardView.getPiece(n);
			if(piece != null) {
				piece.getObj().addEventHandler(MouseEvent.MOUSE_CLICKED, event -> {
					clickPiece(piece);
				});
			}
		}
		// Every one of the 64 tiles gets a handler, so getTile must return a view for each id.
		for(int n=0 ; n<64 ; n++) {
			TileView tile = boardView.getTile(n);
			tile.getObj().addEventHandler(MouseEvent.MOUSE_CLICKED, event -> {
				clickTile(tile);
			});
		}


		stage.setScene(scene.get());
		stage.show();
	}

	public static void main(String[] args) {
		launch();
	}

	public void clickPiece(PieceView clickedPiece) {
		// If piece in the graveyard.
		if(clickedPiece.getPosition().getX() < 0) {
			return;
		}
		// A targeted piece stands on a square the current selection can reach, so clicking it acts
		// like clicking its tile.
		if(clickedPiece.isTargeted()) {
			clickTile(boardView.getTile(clickedPiece.getPosition().getID()));
		}
		else {
			// Reset colored materials.
			Position position = clickedPiece.getPosition();
			// setColor code 2 marks the selected square. Below, 3 marks a free square, 4 an enemy
			// square and 5 a square held by an own piece.
			board.setSelected(position);
			boardView.resetColor(material);
			boardView.setColor(material, position, 2);
			ArrayList<Position> moves = board.getPiece(position).getAvailableMoves(board);
			for(Position move : moves) {
				if(board.isFree(move)) {
					boardView.setColor(material, move, 3);
				}
				else if(board.isEnemy(move, position)) {
					boardView.setColor(material, move, 4);
					boardView.getPiece(move.getID()).setTargeted(material, 4);
				}
				else {
					boardView.setColor(material, move, 5);
					boardView.getPiece(move.getID()).setTargeted(material, 5);
				}
				// Mutation
				if(board.isPawn(position) && (move.getY() == 8 || move.getY() == 1)) {
					boardView.setColor(material, move, 5);
				}
			}
		}
	}

	/**
	 * Needs a prior clickPiece, because board.getSelected() stays null until a piece is selected.
	 */
	public void clickTile(TileView clickedTile) {
		int state = clickedTile.getState();
		Position selected = board.getSelected();
		Position arrival = clickedTile.getPosition();
		// States 0 and 1 -> nothing to do
		if(state == 0 || state == 1) {
		}
		// State 4 -> mutation or castling
		else if(state == 4) {
			// Mutation
			if (board.isPawn(selected) && (arrival.getY() == 8 || arrival.getY() == 1)) {
				// The captured piece's view leaves the square before the promoted piece is moved
				// onto it.
				if (!board.isFree(arrival)) {
					boardView.getPiece(arrival.getID()).resetTargeted(material);
					boardView.killPiece(arrival);
				}
				// The queen replaces the pawn at its old square first, so movePiece then carries
				// the new piece.
				board.mutationOfSelectedPiece(Board.QUEEN);
				boardView.mutationPiece(model, selected, Board.QUEEN);
				board.movePiece(selected, arrival);
				boardView.movePiece(selected, arrival);
			}
			// King castling
			if(board.isKing(selected)) {
				// The king lands on file F for a rook on file H and on D otherwise. Example: king
				// E1, rook H1 gives king F1, then rook E1.
				int x = Board.D;
				if(arrival.getX() == Board.H) {
					x = Board.F;
				}
				Position kingArrival = new Position(x, selected.getY());
				board.movePiece(selected, kingArrival);
				boardView.movePiece(selected, kingArrival);
				// The king has already left, so the rook can take its old square.
				board.movePiece(arrival, selected);
				boardView.movePiece(arrival, selected);
			}
			// Rook castling
			else if(board.isRook(selected)) {
				// Here the king stands on arrival. It goes first to file F or D, chosen by the rook's
				// file, and the rook then takes the king's old square. A Giant lists its king without
				// looking at the squares it jumps, so nothing moves unless the king's square is free.
				int x = Board.D;
				if(selected.getX() == Board.H) {
					x = Board.F;
				}
				Position kingArrival = new Position(x, arrival.getY());
				if(board.isFree(kingArrival)) {
					board.movePiece(arrival, kingArrival);
					boardView.movePiece(arrival, kingArrival);
					board.movePiece(selected, arrival);
					boardView.movePiece(selected, arrival);
				}
			}
		}
		// Otherwise move, killing the target first in state 3
		else {
			// Board.movePiece overwrites the arrival slot, which drops the captured piece from the
			// model. Only its view needs removing here.
			if(state == 3) {
				boardView.getPiece(arrival.getID()).resetTargeted(material);
				boardView.killPiece(arrival);
			}
			board.movePiece(selected, arrival);
			boardView.movePiece(selected, arrival);
		}
		// Highlights are cleared after every tile click, including states 0 and 1.
		boardView.resetColor(material);
	}
}
