// Stand-in for Firebase core: firebase.FirebaseAppInstance.
package firebase;

public class FirebaseAppInstance {
}
