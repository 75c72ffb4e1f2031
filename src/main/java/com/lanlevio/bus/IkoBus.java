package com.lanlevio.bus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Assez simple le system : il suffit de créer un étendant de l'IkoBus avec un matricule
 * L'utilisation du Weak storage permet d'assurer que la durée de vie de l'iko bus est gérée par GC
 */
public class IkoBus extends EventBus {

    /**
     * Map contenant les IkoBus actifs. L'usage d'une WeakValueHashMap permet
     * de s'assurer que les bus seront cleaner par le GC lorsqu'il les jugera
     * opportun
     */
    private static final WeakValueHashMap<String, IkoBus> mEventBusMap = new WeakValueHashMap<>();

    /**
     * L'id de l'iko bus
     */
    private String mId = null;

    /**
     * Constructeur pour le IkoBus, les instances s'obtiennent via getById.
     *
     * @param matricule le matricule qui va nous permettre de distinguer les bus entre eux
     */
    protected IkoBus(String matricule) {

        this.mId = matricule;

    }

    /**
     * Renvoie l'ID du bus
     *
     * @return the id
     */
    @Nullable
    public String getId() {
        return mId;
    }

    /**
     * On peut récupérer une instance qui est unique par matricule
     * Il n'y a pas à se soucier de la durée de vie de l'instance du bus car cette dernière est gérée par GC.
     *
     * @param id : le matricule pour lequel on veut un event bus.
     * @return Une instance du bus unique par matricule.
     */
    public static IkoBus getById(@NonNull String id) {
        // A null id throws NullPointerException here, before the check. An empty id throws the
        // RuntimeException below.
        if (id.isEmpty()) {
            throw new RuntimeException("L'id du bus est null ou est vide");
        }
        //On verouille l'accès à la map en écriture
        synchronized (mEventBusMap) {
            //Il faut vérifier si l'event bus existe déja sinon on le crée
            IkoBus bus = mEventBusMap.get(id);
            if (bus == null) {
                // A bus stays unique per id only while something holds it. Once it is collected,
                // the next call creates a new bus with no subscribers.
                bus = new IkoBus(id);
                mEventBusMap.put(id, bus);
            }
            return bus;
        }
    }
}
