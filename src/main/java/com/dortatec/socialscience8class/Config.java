package com.dortatec.socialscience8class;

import com.dortatec.socialscience8class.fav.ui.FavFragment;
import com.dortatec.socialscience8class.rss.ui.RssFragment;
import com.dortatec.socialscience8class.web.WebviewFragment;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.List;

@Obfuscate
public class Config {

    /**
     * Builds a fresh ArrayList on every call, so a caller can change its copy without affecting
     * later calls. The getString indexes used here run consecutively from 0 to 74.
     */
    public static List<NavItem> configuration() {

        List<NavItem> items = new ArrayList<NavItem>();

        ArrayList<String> christmasdecorationsideasforoffices = new ArrayList<String>();
        christmasdecorationsideasforoffices.add(Deobfuscator.getString(0));
        christmasdecorationsideasforoffices.add(Deobfuscator.getString(1));
        christmasdecorationsideasforoffices.add(Deobfuscator.getString(2));

        ArrayList<String> christmasdecorationsideasforhome = new ArrayList<String>();
        christmasdecorationsideasforhome.add(Deobfuscator.getString(3));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(4));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(5));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(6));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(7));

        ArrayList<String> christmastreedecorationsideas = new ArrayList<String>();
        christmastreedecorationsideas.add(Deobfuscator.getString(8));
        christmastreedecorationsideas.add(Deobfuscator.getString(9));
        christmastreedecorationsideas.add(Deobfuscator.getString(10));
        christmastreedecorationsideas.add(Deobfuscator.getString(11));
        christmastreedecorationsideas.add(Deobfuscator.getString(12));

        // First section header. The two-argument form gives no icon, fragment or argument. It is
        // followed by eleven RSS items, each taking its title from an even index and its argument
        // from the next odd one, from 14/15 up to 34/35.
        items.add(new NavItem(Deobfuscator.getString(13), NavItem.SECTION));
        // Every RSS entry shares the ic_details icon and the ITEM type; only the title and the
        // string handed with RssFragment differ.
        items.add(new NavItem(Deobfuscator.getString(14), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(15)));
        items.add(new NavItem(Deobfuscator.getString(16), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(17)));
        items.add(new NavItem(Deobfuscator.getString(18), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(19)));
        items.add(new NavItem(Deobfuscator.getString(20), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(21)));
        items.add(new NavItem(Deobfuscator.getString(22), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(23)));
        items.add(new NavItem(Deobfuscator.getString(24), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(25)));
        items.add(new NavItem(Deobfuscator.getString(26), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(27)));
        items.add(new NavItem(Deobfuscator.getString(28), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(29)));
        items.add(new NavItem(Deobfuscator.getString(30), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(31)));
        items.add(new NavItem(Deobfuscator.getString(32), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(33)));
        items.add(new NavItem(Deobfuscator.getString(34), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(35)));
        // Second section: six RSS items whose titles sit at odd indexes 37 to 47, each paired with
        // the index right after it.
        items.add(new NavItem(Deobfuscator.getString(36), NavItem.SECTION));
        items.add(new NavItem(Deobfuscator.getString(37), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(38)));
        items.add(new NavItem(Deobfuscator.getString(39), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(40)));
        items.add(new NavItem(Deobfuscator.getString(41), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(42)));
        items.add(new NavItem(Deobfuscator.getString(43), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(44)));
        items.add(new NavItem(Deobfuscator.getString(45), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(46)));
        items.add(new NavItem(Deobfuscator.getString(47), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(48)));
        // Third section: ten RSS items on index pairs 50/51 to 68/69, then one web entry.
        items.add(new NavItem(Deobfuscator.getString(49), NavItem.SECTION));
        items.add(new NavItem(Deobfuscator.getString(50), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(51)));
        items.add(new NavItem(Deobfuscator.getString(52), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(53)));
        items.add(new NavItem(Deobfuscator.getString(54), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(55)));
        items.add(new NavItem(Deobfuscator.getString(56), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(57)));
        items.add(new NavItem(Deobfuscator.getString(58), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(59)));
        items.add(new NavItem(Deobfuscator.getString(60), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(61)));
        items.add(new NavItem(Deobfuscator.getString(62), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(63)));
        items.add(new NavItem(Deobfuscator.getString(64), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(65)));
        items.add(new NavItem(Deobfuscator.getString(66), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(67)));
        items.add(new NavItem(Deobfuscator.getString(68), R.drawable.ic_details, NavItem.ITEM, RssFragment.class , Deobfuscator.getString(69)));
        // The web entry passes 0 where the others pass a drawable id and uses type EXTRA rather
        // than ITEM, with its string argument from index 71 going with WebviewFragment.
        items.add(new NavItem(Deobfuscator.getString(70), 0, NavItem.EXTRA, WebviewFragment.class, Deobfuscator.getString(71)));
        // Last section: two EXTRA entries that pass null as their fifth value, so only their
        // titles, from indexes 73 and 74, come from the lookup.
        items.add(new NavItem(Deobfuscator.getString(72), NavItem.SECTION));
        items.add(new NavItem(Deobfuscator.getString(73), R.drawable.ic_action_favorite, NavItem.EXTRA, FavFragment.class, null));
        // SettingsFragment needs no import because it is in this same package.
        items.add(new NavItem(Deobfuscator.getString(74), R.drawable.ic_action_settings, NavItem.EXTRA, SettingsFragment.class, null));

        // The list holds 34 entries: four section headers and thirty selectable ones.
        return items;
    }
}
