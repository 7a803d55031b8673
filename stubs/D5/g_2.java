// Stand-in for Firebase components: ComponentRegistrarProcessor (b turns a registrar into the
// components to register).
package D5;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface g_2 {
    List<c_2<Object>> b(ComponentRegistrar registrar);
}
