package com.torretra.nameart.Samanthwn.Darrerass;

import com.torretra.nameart.Petentiques.Peteundall.AnitaManning;

/**
 * The detail screen as opened from Boaun and restored by KarynBryant.
 */
public class Bradshaw extends AnitaManning {
}
