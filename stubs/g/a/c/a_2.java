package g.a.c;

import org.andengine.engine.handler.IUpdateHandler;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Entity (org.andengine.entity.Entity), still under its obfuscated name:
 * position x/y (mX/mY) relative to its parent, children a (mChildren), user data v (mUserData),
 * update handlers run by M(dt) (onManagedUpdate) before the children's M(dt). The flags f and j are
 * set by the games; their use does not show which AndEngine flags they are.
 */
public class a_2 {
    public float x;
    public float y;
    /** Flags the games set on faces; they change nothing here. */
    public boolean f;
    public boolean j;
    /** User data. */
    public Object v;
    /** Children, in attach order. */
    public final ArrayList<a_2> a = new ArrayList<>();

    private a_2 parentEntity;
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** attachChild. */
    public void G(a_2 child) {
        child.parentEntity = this;
        a.add(child);
    }

    /** detachChild. */
    public void H(a_2 child) {
        if (a.remove(child)) {
            child.parentEntity = null;
        }
    }

    /** registerUpdateHandler. */
    public void P(IUpdateHandler handler) {
        updateHandlers.add(handler);
    }

    /** clearUpdateHandlers. */
    public void I() {
        updateHandlers.clear();
    }

    /** setPosition. */
    public void p(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** onManagedUpdate: own update handlers, then each child's. */
    public void M(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (a_2 child : new ArrayList<>(a)) {
            child.M(secondsElapsed);
        }
    }

    /** Scene point (sceneX, sceneY) in this entity's own coordinates. */
    public float[] convertSceneCoordinatesToLocalCoordinates(float sceneX, float sceneY) {
        float[] point = parentEntity == null
                ? new float[] {sceneX, sceneY}
                : parentEntity.convertSceneCoordinatesToLocalCoordinates(sceneX, sceneY);
        point[0] -= x;
        point[1] -= y;
        return point;
    }
}
