package com.teltezo.claimit.framework.api.entity.response;

import java.util.List;

/**
 * A drug of the drug server with the strengths it comes in.
 */
public class MedicationDrugDetails {
    private int id;
    private String name;
    private List<String> strength;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getStrength() {
        return strength;
    }
}
