// Stand-in for the crypto library's JCA engine factory: gets an engine by algorithm and provider.
package o3;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface d0_2 {

    Object b(String algorithm, Provider provider) throws GeneralSecurityException;
}
