/*
 * Draws the twelve edges of a wireframe cube in 3D, spinning it steadily about the vertical axis
 * and tilting it by the mouse height. Edges are built from the adjacency matrix over eight corners
 * at ±1 and stored in spigoli, which draw reads each frame. A mouse click rebuilds the edges: with
 * a key held, all twelve get random colours; otherwise each is randomly coloured or removed.
 */
import processing.core.PApplet;

// MOUSE: tasto premuto -> genera spigoli colorati, con tasto premuto tutti gli spigoli presenti
// ROTAZIONE rispetto ad una variabile angolare e rotazione con la distanza del mouse
// dalla sommità dell'area grafica

public class cubo3SpigoliC extends PApplet {
    final int numVertici = 8;
    final int numSpigoli = 12;
    Linea[] spigoli = new Linea[numSpigoli];
    final int CHIARO = 255;
    final int SCURO = 0;
    final int TRASP = 127;
    final int SFONDO = color(CHIARO);
    final int dimTRATTO = 8;
    // rosso verde blu
    final int[] TRATTI = {color(CHIARO, SCURO, SCURO, TRASP), color(SCURO, CHIARO, SCURO, TRASP), color(SCURO, SCURO, CHIARO, TRASP) };

    final float DIM = 125.0f; // dimensione del cubo

    final float deltaR = PI/200;
    float angoloR = 0.0f;
    float WIDTH2, HEIGHT2;
    Punto[] vertici = {
            new Punto( 1,  1,  1),
            new Punto( 1,  1, -1),
            new Punto( 1, -1,  1),
            new Punto( 1, -1, -1),
            new Punto(-1,  1,  1),
            new Punto(-1,  1, -1),
            new Punto(-1, -1,  1),
            new Punto(-1, -1, -1)
    };

    // matrice di adiacenza del cubo
    int[][] adiacenze = {
            {0, 1, 1, 0, 1, 0, 0, 0},
            {1, 0, 0, 1, 0, 1, 0, 0},
            {1, 0, 0, 1, 0, 0, 1, 0},
            {0, 1, 1, 0, 0, 0, 0, 1},
            {1, 0, 0, 0, 0, 1, 1, 0},
            {0, 1, 0, 0, 1, 0, 0, 1},
            {0, 0, 1, 0, 1, 0, 0, 1},
            {0, 0, 0, 1, 0, 1, 1, 0}
    };

    public void creaSpigoli0() {
        int indiceSpigolo = 0;
        for (int v1 = 0; v1 < numVertici; v1++) {
            // Starting v2 after v1 visits each pair once, so the twelve ones above the diagonal
            // fill exactly slots 0 to 11.
            for (int v2 = v1 + 1; v2 < numVertici; v2++) {
                if (adiacenze[v1][v2] == 1) {
                    // rosso, verde o blu a caso
                    spigoli[indiceSpigolo] = new Linea(vertici[v1], vertici[v2], TRATTI[(int)random(3)]);
                    indiceSpigolo++;
                }
            }
        }
    }

    public void creaSpigoli() {
        int indiceSpigolo = 0;
        for (int v1 = 0; v1 < numVertici; v1++) {
            for (int v2 = v1 + 1; v2 < numVertici; v2++) {
                if (adiacenze[v1][v2] == 1) {
                    // 0-2: colore dello spigolo, 3: spigolo assente
                    int tipo = (int) random(4);
                    switch (tipo) {
                        // Values 0 to 2 pick that colour; 3 (about one time in four) leaves the
                        // slot null, and the index still advances so each slot keeps its edge.
                        case 0, 1, 2 ->
                            spigoli[indiceSpigolo] = new Linea(vertici[v1], vertici[v2], TRATTI[tipo]);
                        case 3 -> spigoli[indiceSpigolo] = null;
                    }
                    indiceSpigolo++;
                }
            }
        }
    }

    // colora e sceglie gli spigoli
    @Override public void mousePressed() {
        if (keyPressed) {
            creaSpigoli0();
        } else {
            creaSpigoli();
        }
    }

    @Override public void settings() {
        size(500,500, P3D);
        smooth();
    }

    @Override public void setup() {
        // Weight is given relative to DIM, 8/125 = 0.064.
        strokeWeight(dimTRATTO/DIM);
        // Computed once, after settings has fixed the window size.
        WIDTH2 = width/2;
        HEIGHT2 = height/2;
        // The sketch starts with every edge present.
        creaSpigoli0();
    }

    // 2 ROTAZIONE, una con mouse e una per angoloR

    @Override public void draw() {
        background(SFONDO);

        angoloR += deltaR;
        // Wrapping keeps the angle within (0, 2π].
        if(angoloR > TWO_PI) angoloR -= TWO_PI;

        translate(WIDTH2, HEIGHT2);

        // mouseY from 0 to width maps to 0 to 2π, e.g. 250 in this 500 window gives π, negated.
        rotateX(-map(mouseY, 0, width, 0, TWO_PI));
        rotateY(angoloR);

        // Scaling after the rotations turns corner coordinates of ±1 into ±125 pixels about the
        // centre.
        scale(DIM); // porta il cubo a dimensioni accettabili

        for (int i = 0; i < numSpigoli; i++) {
            // Slots emptied by creaSpigoli are skipped.
            if (spigoli[i] != null)
                spigoli[i].draw();
        }
    }

////////////////////////////////////////////

    class Punto {
        float x, y, z;
        Punto(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    class Linea {
        Punto p1, p2;
        int colore;
        Linea(Punto p1, Punto p2, int colore) {
            this.p1 = p1;
            this.p2 = p2;
            this.colore = colore;
        }
        public void draw() {
            // Each colour has alpha 127, so crossing edges show through.
            stroke(colore);
            line(p1.x, p1.y, p1.z, p2.x, p2.y, p2.z);
        }
    }

////////////////////////////////////////////

    static public void main(String[] args) {
        // Starts the sketch by class name.
        PApplet.main(new String[] { "--bgcolor=#F0F0F0", "cubo3SpigoliC" });
    }
}
