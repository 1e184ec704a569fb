/*
 * Main menu shown after login. It reads the seller code passed in, lists twelve entries, and
 * routes each tap to a private method that starts the matching screen; only the billing and update
 * screens receive the seller code. Tapping the logo opens a web page when a data connection
 * exists. "Criar Atalho" asks for confirmation before broadcasting a home-screen shortcut to the
 * login screen, and "Sair" asks before ending the process.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.seldalor.mobile.adapters.LvAdapterItemMenu;
import br.seldalor.mobile.classesviews.ItemListViewItemMenu;

import java.util.ArrayList;

public class MenuPrincipal extends Activity {
    /**
     * The seller code arrives as the double extra "idVendedor" and is forwarded unchanged under
     * the same key.
     */
    double CodigoVendedor;
    public ListView Menu;
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.menuprincipal);
        ((TextView)findViewById(R.id.tvTitulo)).setText("Principal");
        Menu = (ListView) findViewById(R.id.lvMenuPrincipal);
        TextView t=(TextView)findViewById(android.R.id.title);
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        // If the extra is missing the value is 0, and billing and updates then receive 0 as the
        // seller code.
        CodigoVendedor = getIntent().getDoubleExtra("idVendedor",0);
        
        final ImageView ivImagem = (ImageView) findViewById(R.id.ivSeldalor);
        ivImagem.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
		        // Connectivity is checked on every tap rather than once at creation, so the result
		        // reflects the current network state.
		        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		        if (!(Funcoes.ConexaoDadosPresente(cm))){
		        	Funcoes.Mensagem("Sem conexão", "Conexão de dados não está presente", MenuPrincipal.this);
		        }else{
		        	// The fixed address is opened with the generic VIEW action, which leaves the
		        	// choice of app to the system.
		        	Uri uri = Uri.parse("http://www.vendor.example");
		        	Intent it  = new Intent("android.intent.action.VIEW",uri);
		        	startActivity(it);
		        }
			}        	
        });
        
        ArrayList<ItemListViewItemMenu> ItemMenu = new ArrayList<ItemListViewItemMenu>();
        
		// Codes 0 to 6 are the business screens and 95 to 99 are maintenance and exit. The switch
		// below keys on these codes, so a new entry needs a free code and a matching case.
		ItemListViewItemMenu item = new ItemListViewItemMenu(0,"Produtos");
		ItemMenu.add(item);
		ItemListViewItemMenu item1 = new ItemListViewItemMenu(1,"Clientes");
		ItemMenu.add(item1);
		ItemListViewItemMenu item2 = new ItemListViewItemMenu(2,"Pedidos");
		ItemMenu.add(item2);
		ItemListViewItemMenu item3 = new ItemListViewItemMenu(3,"Títulos em aberto");
		ItemMenu.add(item3);
		ItemListViewItemMenu item4 = new ItemListViewItemMenu(4,"Posição do mês");
		ItemMenu.add(item4);
		ItemListViewItemMenu item5 = new ItemListViewItemMenu(5,"Faturamento 6 meses");
		ItemMenu.add(item5);
		ItemListViewItemMenu item6 = new ItemListViewItemMenu(6,"Avisos");
		ItemMenu.add(item6);
		ItemListViewItemMenu item7 = new ItemListViewItemMenu(95,"Cópia de segurança");
		ItemMenu.add(item7);
		ItemListViewItemMenu item8 = new ItemListViewItemMenu(96,"Restaurar informações");
		ItemMenu.add(item8);
		ItemListViewItemMenu item9 = new ItemListViewItemMenu(97,"Atualizações");
		ItemMenu.add(item9);
		ItemListViewItemMenu item10 = new ItemListViewItemMenu(98,"Criar Atalho");
		ItemMenu.add(item10);
		ItemListViewItemMenu item11 = new ItemListViewItemMenu(99,"Sair");
		ItemMenu.add(item11);
		
		LvAdapterItemMenu adapterListViewItemMenu = new LvAdapterItemMenu(this, ItemMenu);
		Menu.setAdapter(adapterListViewItemMenu);
		Menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				// Dispatch uses the clicked row view's id, not the position arg2, so it depends on
				// each row view's id equaling its item code; an id outside the twelve cases is
				// ignored.
				switch (arg1.getId()) {
					case 0:{
						Produtos();
						break;
					}
					case 1:{
						Clientes();
						break;
					}
					case 2:{
						Pedidos();
						break;
					}
					case 3:{
						TitulosEmAberto();
						break;
					}
					case 4:{
						PosicaoPedidos();
						break;
					}
					case 5:{
						Faturamento();
						break;
					}
					case 6:{
						Avisos();
						break;
					}
					case 95:{
						Backup();
						break;
					}
					case 96:{
						Restauracao();
						break;
					}		
					case 97:{
						Atualizacao();
						break;
					}
					case 98:{
						// The activity is passed as the context, and CriarAtalho uses it only to
						// resolve the shortcut icon resource.
						CriarAtalho(MenuPrincipal.this);
						break;
					}
					case 99:{
						Sair();
						break;
					}
				}
			}
		});
    }
    
    //Asks for confirmation, then creates a home screen shortcut
    private void CriarAtalho(final Context context){
    	//dialog
        AlertDialog.Builder dialogo = new AlertDialog.Builder(MenuPrincipal.this);
    	dialogo.setTitle("Confirmação");
    	dialogo.setIcon(R.drawable.iconeaplicacao);
    	dialogo.setMessage("Deseja realmente criar o atalho da aplicação?");
    	// The shortcut is built only when "Sim" is chosen; "Não" has a null listener, so it just
    	// closes the dialog.
    	dialogo.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			Application application = getApplication();
    			String appLabel = "";
                try {
                    // The shortcut name comes from the application's label resource; if the
                    // package lookup fails, the stack trace is printed and the name stays blank.
                    PackageInfo pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(),0);
                    appLabel = application.getResources().getString(pInfo.applicationInfo.labelRes);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                //Creating an intent for a new shortcut 
                Intent shortcutIntent = new Intent();
                // The shortcut targets the login screen, so launching from it goes through
                // authentication rather than reopening this menu.
                shortcutIntent.setComponent(new ComponentName(getPackageName(), Newkar.class.getName()));
                //Setting FLAG for the intent
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK lets the launcher start the activity from outside the app, and
                // CLEAR_TOP removes any activities above an existing login-screen instance in that
                // task.
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //Create a new intent for the creation of the shortcut
                Intent putShortCutIntent = new Intent();
                putShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                putShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appLabel);
                putShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,Intent.ShortcutIconResource.fromContext(context, R.drawable.iconeaplicacao));
                
                //Set the action for the intent
                putShortCutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                //Broadcast this new intent
                sendBroadcast(putShortCutIntent);
    		}
    	});
    	dialogo.setNegativeButton("Não", null);
    	dialogo.show();
    }
    
    private void Faturamento(){
    	Intent intent = new Intent(this, MenuFaturamento.class);
    	// Billing and updates are the only targets given the seller code; the other screens start
    	// with no extras.
    	intent.putExtra("idVendedor", CodigoVendedor);
		startActivity(intent);
    }
    
    private void Restauracao(){
    	Intent intent = new Intent(this, Restaurar.class);
		startActivity(intent);
    }
    
    private void Backup(){
    	Intent intent = new Intent(this, Backup.class);
    	startActivity(intent);
    }
    
    private void Produtos(){
    	Intent intent = new Intent(this, ConsultaProduto.class);
    	startActivity(intent);
    }
    
    private void Avisos(){
    	Intent intent = new Intent(this, ListaAvisos.class);
    	startActivity(intent);
    }
    
    private void PosicaoPedidos(){
    	Intent intent = new Intent(this, ConsultaPosicaoPedidos.class);
    	startActivity(intent);
    }
    
    private void TitulosEmAberto(){
    	Intent intent = new Intent(this, ConsultaDocumentosEmAberto.class);
    	startActivity(intent);
    }
    
    private void Clientes(){
    	Intent intent = new Intent(this, MenuClientes.class);
    	startActivity(intent);
    }
    
    private void Pedidos(){
    	Intent intent = new Intent(this, MenuPedidos.class);
		startActivity(intent);
    }
    
    private void Atualizacao(){
		Intent intent = new Intent(this, MenuAtualizacoes.class);
		intent.putExtra("idVendedor", CodigoVendedor);
		startActivity(intent);
    }

    private void Sair(){
    	AlertDialog.Builder dialogo = new AlertDialog.Builder(MenuPrincipal.this);
    	dialogo.setTitle("Confirmação");
    	dialogo.setIcon(R.drawable.iconeaplicacao);
    	// Only "Sim" exits; "Não" has a null listener and just closes the dialog.
    	dialogo.setMessage("Tem certeza que deseja fechar a aplicação?");
    	dialogo.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			// Exit status 0 ends the whole process at once rather than finishing only this
    			// activity, so every screen of the app goes away.
    			System.exit(0);
    		}
    	});
    	dialogo.setNegativeButton("Não", null);
    	dialogo.show();
    }
}
