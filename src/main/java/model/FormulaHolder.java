/*
 * Mutable holder pairing one text string with a list of item strings; setItems keeps the caller's
 * list itself rather than a copy.
 */
package model;

import java.util.ArrayList;

public class FormulaHolder {
    String text;
    ArrayList<String> items;
    public void setText(String s) {
        text = s;
    }
    public String getText() {
        return text;
    }
    public ArrayList<String> getItems() {
        return items;
    }
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
