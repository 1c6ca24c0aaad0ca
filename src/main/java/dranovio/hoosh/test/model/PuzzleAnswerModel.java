/*
 * Plain holder for an answer record with Id, PuzzleId, Text, Label, IsAnswer and Description, each
 * behind a getter and setter that do no checks.
 */
package dranovio.hoosh.test.model;

public class PuzzleAnswerModel {
    private int Id;
    private String Text;
    private int PuzzleId;
    private String Label;
    /**
     * IsAnswer is an int rather than a boolean, so callers decide which values count as true; it
     * defaults to 0.
     */
    private int IsAnswer;
    private String Description;

    public int getPuzzleId() {
        return PuzzleId;
    }

    public void setPuzzleId(int puzzleId) {
        PuzzleId = puzzleId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public int getIsAnswer() {
        return IsAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        IsAnswer = isAnswer;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
