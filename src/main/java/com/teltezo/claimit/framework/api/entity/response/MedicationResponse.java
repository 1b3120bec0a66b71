package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the drug server: the drugs matching a search, or the one drug looked up by id.
 */
public class MedicationResponse {
    @SerializedName("data")
    private List<MedicationDrugDetails> mMedicationDrugDetails;
    @SerializedName("drug")
    private MedicationDrugDetails mDrugDetails;

    public List<MedicationDrugDetails> getmMedicationDrugDetails() {
        return mMedicationDrugDetails;
    }

    public MedicationDrugDetails getmDrugDetails() {
        return mDrugDetails;
    }
}
