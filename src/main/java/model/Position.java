/*
 * Holds a square as a 1-based file x and rank y. getID maps on-board squares to 0 through 63 row
 * by row, and setByID reverses that mapping.
 */
package model;

public class Position {
    private int x;
    private int y;

    public static final int WHITE_GRAVEYARD = -1;
    public static final int BLACK_GRAVEYARD = -2;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getID() {
        return (y-1)*8+(x-1);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setByID(int id){
        // Example: id 12 gives x 4 and y 1 before the increments, so E2, whose getID is 12 again.
        x = id%8;
        y = (id-x)/8;
        x++;
        y++;
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isCorrect() {
        return x>=1 && x<=8 && y>=1 && y<=8;
    }

    public boolean equals(Position p) {
        return ((this.x==p.getX()) && (this.y==p.getY()));
    }
}
