/*
 * Owns a fixed pool of Ranna objects and respawns idle ones in a vertical column that has a single
 * wide gap.
 */
package com.melnenix.pvp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RannaSwarm {
    List<Ranna> rannas = new ArrayList<Ranna>();

    public List<Ranna> getRannas() {
        return rannas;
    }

    public RannaSwarm(int size){
        for(int i = 0; i< size;i++){
            rannas.add(new Ranna());
        }
    }

    public void generate(List<Ranna> rannas){
        //first work out the positions, with one wider gap

        int gapSize = 50;
        List<Integer> rannaPositions = new ArrayList<Integer>();
        Random r = new Random();
        // gap is an index from 1 to 7; for example, gap 3 gives y positions 50, 100, 150, 350,
        // 400, 450, 500.
        int gap = (int)(r.nextFloat() *7 + 1);
        int nextY = 50;

        for(int i = 1; i < 8;i ++){
            rannaPositions.add(nextY);
            if(i == gap)
                nextY += gapSize * 4;
            else
                nextY += gapSize;
        }
        int xOffset = 0;
        int ct = 0;
        // Reuses only LIMBO fish from the passed list, at most seven, alternating x between 500
        // and 515 for a staggered column.
        for(Ranna ranna: rannas){
            if(ct < 7 && ranna.state == Ranna.rannaState.LIMBO){
                ranna.spawn(xOffset + 500, rannaPositions.get(ct));
                ct++;
                if(xOffset==0){
                    xOffset = 15;
                }
                else{
                    xOffset = 0;
                }
            }
        }
    }

}
