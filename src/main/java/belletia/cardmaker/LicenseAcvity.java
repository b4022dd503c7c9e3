package belletia.cardmaker;

/**
 * Licence screen: the licences of the libraries that the app uses.
 */
public class LicenseAcvity extends AboutActivity {
    public LicenseAcvity() {
        titleRes = R.string.text_licence;
        textRes = R.string.text_licence_body;
    }
}
