// Stand-in for the card-recognition engine's dalravex.engine.EngineManager (the engine is not
// served): there is no native engine to load, so initialising it does nothing.
package dalravex.engine;

import android.content.Context;

public class EngineManager {

    private static final EngineManager INSTANCE = new EngineManager();

    private EngineManager() {
    }

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    public void initEngine(Context context) {
    }
}
