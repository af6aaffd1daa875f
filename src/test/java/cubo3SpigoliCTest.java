/*
 * Runs the cubo3SpigoliC sketch in JUnit and checks its window, rotation, tilt and edges. The test
 * registers its own draw as a hook, so after each frame it records the screen y of the cube's top
 * vertex and how many pixels differ from the background. aspetta polls frameCount to wait for
 * frames. The click tests call mousePressed directly and check that each edge joins adjacent
 * vertices with one of three TRATTI colours.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;

public class cubo3SpigoliCTest {
    final cubo3SpigoliC s = new cubo3SpigoliC();
    /**
     * Written on the sketch thread and read by the test thread, hence volatile.
     */
    volatile float ySommita; // screenY del punto (0, 1, 0) del cubo
    volatile int colorati;   // pixel diversi da SFONDO

    // chiamato da Processing alla fine di draw(), con le trasformazioni dello sketch
    public void draw() {
        ySommita = s.screenY(0, 1, 0);
        s.loadPixels();
        int n = 0;
        for (int p : s.pixels) if (p != s.SFONDO) n++;
        colorati = n;
    }

    void aspetta(int fotogrammi) throws InterruptedException {
        int fine = s.frameCount + fotogrammi;
        // Polls at most 400 times at 50 ms, about 20 seconds, before failing.
        for (int i = 0; i < 400 && s.frameCount < fine; i++) Thread.sleep(50);
        assertTrue(s.frameCount >= fine, "lo sketch non disegna");
    }

    // indice in TRATTI del colore dello spigolo, che deve unire due vertici adiacenti
    int tratto(cubo3SpigoliC.Linea l) {
        List<cubo3SpigoliC.Punto> v = List.of(s.vertici);
        // An endpoint not in vertici gives index -1, so the array access throws.
        assertEquals(1, s.adiacenze[v.indexOf(l.p1)][v.indexOf(l.p2)]);
        int t = List.of(s.TRATTI[0], s.TRATTI[1], s.TRATTI[2]).indexOf(l.colore);
        assertTrue(t >= 0);
        return t;
    }

    @Test void parteGiraEInclina() throws Exception {
        s.registerMethod("draw", this);
        PApplet.runSketch(new String[] { "cubo3SpigoliC" }, s);
        aspetta(3);
        assertEquals(500, s.width);
        assertEquals(500, s.height);
        assertTrue(s.g.is3D());
        for (cubo3SpigoliC.Linea l : s.spigoli) tratto(l);
        float a = s.angoloR;
        aspetta(3);
        assertTrue(s.angoloR > a);
        // Just below a full turn, so within three frames the angle must wrap near zero.
        s.angoloR = PApplet.TWO_PI - s.deltaR / 2;
        aspetta(3);
        assertTrue(s.angoloR >= 0 && s.angoloR < 10 * s.deltaR);
        s.mouseY = 0;
        aspetta(3);
        assertEquals(375, ySommita, 1);
        int n = colorati;
        // Between 2500 and a quarter of 250000, that is 62500.
        assertTrue(n > 2500 && n < 500 * 500 / 4, n + " pixel colorati");
        s.mouseY = 125; // un quarto di giro
        aspetta(3);
        assertEquals(250, ySommita, 1);
    }

    @Test void clickSenzaTasto() {
        Set<Integer> tratti = new HashSet<>();
        int assenti = 0;
        for (int i = 0; i < 50; i++) {
            s.mousePressed();
            for (cubo3SpigoliC.Linea l : s.spigoli) {
                // Without a key held, some clicks must drop edges.
                if (l == null) assenti++;
                else tratti.add(tratto(l));
            }
        }
        assertTrue(assenti > 0);
        assertEquals(3, tratti.size());
    }

    @Test void clickConTasto() {
        Set<Integer> tratti = new HashSet<>();
        // With a key held, every edge must be present, since tratto(null) would throw.
        s.keyPressed = true;
        for (int i = 0; i < 20; i++) {
            s.mousePressed();
            for (cubo3SpigoliC.Linea l : s.spigoli) tratti.add(tratto(l));
        }
        assertEquals(3, tratti.size());
    }
}
