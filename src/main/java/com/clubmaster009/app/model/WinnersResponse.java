/*
 * The winners list; name, game and amount are all kept as text.
 */
package com.clubmaster009.app.model;

import java.util.List;

public class WinnersResponse {
    public List<Winner> winners;

    public static class Winner {
        public String name;
        public String game;
        public String amount;
    }
}
