// Stand-in for the card-recognition engine's dalravex.idcard.ViewUtil (the engine is not served):
// looks a resource id up by name in a package's R class.
package dalravex.idcard;

import android.util.Log;

class ViewUtil {

    /**
     * @param packageName 应用包名
     * @param className   资源类型，如 "drawable"
     * @param name        资源名
     * @return 资源 id，找不到时为 0
     */
    static int getResourseIdByName(String packageName, String className, String name) {
        try {
            return Class.forName(packageName + ".R$" + className).getField(name).getInt(null);
        } catch (Exception e) {
            Log.d("ViewUtil", "no resource " + className + "/" + name + " in " + packageName);
            return 0;
        }
    }
}
