/*
 * A pet record of name, kind and birth date, all kept as plain strings and saved through the
 * SugarRecord base.
 */
package com.db.bean;

import com.orm.SugarRecord;

public class Pet extends SugarRecord {
    String petname;
    String petstyle;
    String petborndate;

    /**
     * Sugar ORM builds loaded rows through this empty constructor.
     */
    public Pet()
    {

    }

    public Pet(String petname, String petstyle, String petborndate)
    {
        this.petname = petname;
        this.petstyle = petstyle;
        this.petborndate = petborndate;
    }

    public String getPetname()
    {
        return petname;
    }
    public String getPetstyle()
    {
        return petstyle;
    }
    public String getPetborndate()
    {
        return petborndate;
    }
}
