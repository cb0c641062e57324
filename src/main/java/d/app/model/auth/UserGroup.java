package d.app.model.auth;

import e.b.b.v.a_2;
import e.b.b.v.c_2;

public class UserGroup {

    @a_2
    @c_2("id")
    private int id;

    @c_2("name")
    @a_2
    private String name;

    /**
     * Only id is exposed; name has no getter.
     */
    public int getId() {
        return id;
    }
}
