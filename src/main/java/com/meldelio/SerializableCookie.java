/*
 * Makes an Apache HttpClient cookie storable with Java serialization by writing its fields one by
 * one and rebuilding them into a BasicClientCookie when read. The cookie passed to the constructor
 * is used only for writing. A deserialized instance has cookie null and holds its data in
 * restoredCookie.
 */
package com.meldelio;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public final class SerializableCookie implements Serializable {

    final transient Cookie cookie;

    transient BasicClientCookie restoredCookie;

    /**
     * Changing this value makes previously stored instances unreadable.
     */
    private static final long serialVersionUID = 6374381828722046732L;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * The read side consumes the same eight values in exactly this order. Adding, removing or
     * reordering a field here must be mirrored in readObject, or stored data will fail to load or
     * land in the wrong fields.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.cookie.getName());
        out.writeObject(this.cookie.getValue());
        out.writeObject(this.cookie.getComment());
        out.writeObject(this.cookie.getDomain());
        out.writeObject(this.cookie.getExpiryDate());
        out.writeObject(this.cookie.getPath());
        out.writeInt(this.cookie.getVersion());
        out.writeBoolean(this.cookie.isSecure());
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        this.restoredCookie = new BasicClientCookie(name, value);
        this.restoredCookie.setComment((String) in.readObject());
        this.restoredCookie.setDomain((String) in.readObject());
        this.restoredCookie.setExpiryDate((Date) in.readObject());
        this.restoredCookie.setPath((String) in.readObject());
        this.restoredCookie.setVersion(in.readInt());
        this.restoredCookie.setSecure(in.readBoolean());
    }
}
