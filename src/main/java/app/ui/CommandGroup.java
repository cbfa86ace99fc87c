/*
 * Plain data holder for one command category: its title, tips and commands.
 */
package app.ui;

import java.util.ArrayList;

public final class CommandGroup
{
    public String title;
    public ArrayList featureTips;
    public ArrayList commandList;
}
