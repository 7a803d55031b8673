// Stand-in for Firebase components: com.google.firebase.components.ComponentRegistrar.
package com.google.firebase.components;

public class ComponentRegistrar {
}
