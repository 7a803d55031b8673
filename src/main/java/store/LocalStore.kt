/*
 * Local store of the SDK core, created for the application when the Flutter plugin sets the core up.
 */
package store

import android.app.Application

class LocalStore(val application: Application)
