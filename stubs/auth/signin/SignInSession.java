// Stand-in for Play services auth: the sign-in background job an AsyncWorker runs (doWork).
// Sign-in services are not rebuilt here: the job itself is the service's.
package auth.signin;

public abstract class SignInSession {
    public abstract Object doWork();
}
