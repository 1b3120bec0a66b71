package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

/**
 * The participant's names and the help desk list (JSON of HelpDeskModel). One row is stored at
 * sign-in and read back with limit 1.
 */
@Table(database = AppDatabase.class)
public class ConfigModel extends BaseRXModel {

    @PrimaryKey(autoincrement = true)
    public int autoID;

    @Column
    public String firstName;

    @Column
    public String lastName;

    @Column
    public String participantID;

    @Column
    public String help;

    public ConfigModel() {
    }

    public ConfigModel(String firstName, String lastName, String participantID) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.participantID = participantID;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }
}
