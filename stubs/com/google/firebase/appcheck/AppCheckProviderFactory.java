// Stand-in for Firebase App Check's provider factory type: what installAppCheckProviderFactory takes.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
