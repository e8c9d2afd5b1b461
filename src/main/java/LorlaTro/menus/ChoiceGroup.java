/*
 * A selectable menu item that cycles through a list of distinct strings and shows the current one
 * after its label, so its height and drawing follow the choice. Keys and pointer presses move the
 * index, wrapping at both ends, before the base class notifies its listener.
 */
package LorlaTro.menus;

import LorlaTro.tools.SuperMath;

import com.norrolio.render.Font;
import com.norrolio.runtime.StringVector;

public class ChoiceGroup extends MenuItem
{
    private int                 myCurrentIndex;

    private StringVector        myChoices;

    public ChoiceGroup(String label, int layout, Font defaultFont, Font inverseFont)
    {
        super(label, layout, true, defaultFont, inverseFont);

        myChoices = new StringVector();
    }

    public void append(String choice)
    {
        // A duplicate is skipped, so each choice appears once.
        if (!myChoices.contains(choice))
        {
            myChoices.push(choice);
        }
    }
    
    protected String getDisplayedLabel ()
    {
        // Label Speed with choice Fast gives "Speed: Fast"; with no choices only the label and ":
        // " show.
        return (getSelected() != null ? (getLabel() + ": " + getSelected()) : getLabel() + ": ");
    }

    public int getIndex()
    {
        return myCurrentIndex;
    }

    public String getSelected()
    {
        return myChoices.getSize() > 0 ? myChoices.get(myCurrentIndex) : null;
    }

    @Override
    public void handleClick(int keys)
    {
        // 0x100 confirm, 0x20 forward, 0x04 backward
        if ((keys & 0x100) != 0 || (keys & 0x20) != 0)
        {
            moveForward();
        }
        else if ((keys & 4) != 0)
        {
            moveBackward();
        }
        
        super.handleClick(keys);
    }
    
    public void handlePointerEvent ()
    {
        moveForward();
        super.handlePointerEvent();
    }

    public void moveBackward()
    {
        setIndex(getIndex() - 1);
    }

    public void moveForward()
    {
        setIndex(getIndex() + 1);
    }

    public void setIndex(int index)
    {
        if (myChoices.getSize() > 0) {
            // With three choices, -1 becomes 2 and 3 becomes 0; with none the index is reset to 0.
            myCurrentIndex = (index < 0 ? (myChoices.getSize() - SuperMath.abs(index)) : index);
            myCurrentIndex %= myChoices.getSize();
        } else {
            myCurrentIndex = 0;
        }
    }
}
